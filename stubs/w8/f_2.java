// Stand-in for the qmsp SDK class that com.tencent.qmsp.sdk.u.U calls as w8.f_2 (outside code no registry
// serves). It keeps the configuration and flags it is given; without the native library it produces no id.
package w8;

import android.content.Context;

public class f_2 {

    public static a_2 config;
    public static boolean openFlag;
    public static boolean translateFlag;

    public f_2() {
    }

    public void a(a_2 config) {
        f_2.config = config;
    }

    /** The id the native library would give; there is none here, so null. */
    public static String b(Context context, String key, int type) {
        return null;
    }

    public static void c(Context context, boolean openFlag, boolean translateFlag) {
        f_2.openFlag = openFlag;
        f_2.translateFlag = translateFlag;
    }
}
