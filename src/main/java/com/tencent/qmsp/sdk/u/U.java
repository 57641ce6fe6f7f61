package com.tencent.qmsp.sdk.u;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.beacon.event.open.BeaconReport;

import w8.a_2;
import w8.f_2;

public class U {

    static {
        try {
            System.loadLibrary("qmp");
        } catch (Throwable t) {
            t.printStackTrace();
            // 系统加载失败时，改用 beacon 提供的路径加载
            g();
        }
    }

    public static native String a(Context context, int initType, Activity callActivity, String listenerFunction);

    public static void b(a_2 config) {
        new f_2().a(config);
    }

    public static String c(Context context) {
        return f_2.b(context, null, 0);
    }

    /**
     * 反射调用beacon获取so路径
     *
     * @return so路径，获取失败时为null
     */
    public static String d() {
        String result = null;
        try {
            result = (String) BeaconReport.class.getDeclaredMethod("getSoPath").invoke(null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return result;
    }

    public static boolean e() {
        return u8.a_2.s();
    }

    public static void f(Context context, boolean openFlag, boolean translateFlag) {
        f_2.c(context, openFlag, translateFlag);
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
        u8.a_2.t(isDebug);
        return u8.a_2.u(context, packageId, userId, packagePath, channel);
    }

    public static void i() {
        u8.a_2.v();
    }

}
