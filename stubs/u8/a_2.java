// Stand-in for the qmsp SDK class that com.tencent.qmsp.sdk.u.U calls as u8.a_2 (outside code no registry
// serves). It keeps the debug flag and the start values it is given, and clears them on v().
package u8;

import android.content.Context;

public class a_2 {

    public static boolean debug;
    public static String packageId;
    public static String userId;
    public static String packagePath;
    public static String channel;

    /** The debug flag stored by t. */
    public static boolean s() {
        return debug;
    }

    public static void t(boolean isDebug) {
        debug = isDebug;
    }

    /** Stores the start values; returns 0 (started). */
    public static int u(Context context, String packageId, String userId, String packagePath, String channel) {
        a_2.packageId = packageId;
        a_2.userId = userId;
        a_2.packagePath = packagePath;
        a_2.channel = channel;
        return 0;
    }

    public static void v() {
        packageId = null;
        userId = null;
        packagePath = null;
        channel = null;
    }
}
