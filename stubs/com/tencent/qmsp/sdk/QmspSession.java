// Stand-in for the qmsp SDK class that com.tencent.qmsp.sdk.u.U starts and stops (outside code no registry
// serves). It keeps the debug flag and the start values it is given, and clears them on stop().
package com.tencent.qmsp.sdk;

import android.content.Context;

public class QmspSession {

    public static boolean debug;
    public static String packageId;
    public static String userId;
    public static String packagePath;
    public static String channel;

    /** The debug flag stored by setDebug. */
    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /** Stores the start values; returns 0 (started). */
    public static int start(Context context, String packageId, String userId, String packagePath, String channel) {
        QmspSession.packageId = packageId;
        QmspSession.userId = userId;
        QmspSession.packagePath = packagePath;
        QmspSession.channel = channel;
        return 0;
    }

    public static void stop() {
        packageId = null;
        userId = null;
        packagePath = null;
        channel = null;
    }
}
