package com.obriren.mv.utils;

import app.AppContextHolder;

public class ScreenUtils {
    public static int getScreenWidth() {
        return AppContextHolder.INSTANCE.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }
}
