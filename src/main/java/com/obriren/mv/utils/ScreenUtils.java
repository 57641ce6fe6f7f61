/*
 * Reads the current screen width in pixels from the application context's display metrics.
 */
package com.obriren.mv.utils;

import com.obriren.shuangying.base.MyApplication;

public class ScreenUtils {
    public static int getScreenWidth() {
        return MyApplication.Companion.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
