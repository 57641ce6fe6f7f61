// Stand-in for the qmsp SDK class that com.tencent.qmsp.sdk.u.U initialises and asks for its id (outside code no
// registry serves). It keeps the configuration and flags it is given; without the native library it produces no id.
package com.tencent.qmsp.sdk;

import android.content.Context;

public class QmspCore {

    public static QmspConfig config;
    public static boolean openFlag;
    public static boolean translateFlag;

    public QmspCore() {
    }

    public void init(QmspConfig config) {
        QmspCore.config = config;
    }

    /** The id the native library would give; there is none here, so null. */
    public static String getId(Context context, String key, int type) {
        return null;
    }

    public static void setFlags(Context context, boolean openFlag, boolean translateFlag) {
        QmspCore.openFlag = openFlag;
        QmspCore.translateFlag = translateFlag;
    }
}
