/*
 * Static bridge to a native library and its Java SDK core. The class initialiser loads the "qmp"
 * library. If the system loader fails, it loads the library from a path obtained from BeaconReport
 * by reflection. The other static methods pass straight through to QmspCore and QmspSession, and a
 * is declared native.
 */
package com.tencent.qmsp.sdk.u;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.beacon.event.open.BeaconReport;

import com.tencent.qmsp.sdk.QmspConfig;
import com.tencent.qmsp.sdk.QmspCore;
import com.tencent.qmsp.sdk.QmspSession;

public class U {

    static {
        try {
            System.loadLibrary("qmp");
        } catch (Throwable t) {
            // g returns false on failure, but the result is not used, so class initialisation
            // still completes.
            t.printStackTrace();
            // 系统加载失败时，改用 beacon 提供的路径加载
            g();
        }
    }

    public static native String a(Context context, int initType, Activity callActivity, String listenerFunction);

    public static void b(QmspConfig config) {
        new QmspCore().init(config);
    }

    public static String c(Context context) {
        return QmspCore.getId(context, null, 0);
    }

    /**
     * 反射调用beacon获取so路径
     *
     * @return so路径，获取失败时为null
     */
    public static String d() {
        String result = null;
        try {
            // The null receiver means getSoPath is called as a static method. Any failure, such as
            // a missing method or a non-string result, is printed and leaves null.
            result = (String) BeaconReport.class.getDeclaredMethod("getSoPath").invoke(null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return result;
    }

    public static boolean e() {
        return QmspSession.isDebug();
    }

    public static void f(Context context, boolean openFlag, boolean translateFlag) {
        QmspCore.setFlags(context, openFlag, translateFlag);
    }

    /**
     * 从beacon提供的路径加载so
     *
     * @return 是否加载成功
     */
    public static boolean g() {
        String soPath = d();
        boolean result = false;
        try {
            // A null or empty path returns false before System.load is tried.
            if (TextUtils.isEmpty(soPath)) {
                return false;
            }
            System.load(soPath);
            result = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return result;
    }

    public static int h(Context context, String packageId, String userId, String packagePath, String channel, boolean isDebug) {
        // Sets the debug flag first, then returns the result code from start.
        QmspSession.setDebug(isDebug);
        return QmspSession.start(context, packageId, userId, packagePath, channel);
    }

    public static void i() {
        QmspSession.stop();
    }

}
