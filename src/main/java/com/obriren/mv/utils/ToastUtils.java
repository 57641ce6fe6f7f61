package com.obriren.mv.utils;

import android.view.View;
import android.widget.Toast;

import vb.j_2;

import app.AppContextHolder;

/**
 * toast提示
 */
public final class ToastUtils {

    public static Toast toast;

    public static final ToastUtils INSTANCE = new ToastUtils();

    /**
     * 展示toast，已有toast时复用并更新文字
     *
     * @param msg 提示文字
     */
    public final void showToast(String msg) {
        j_2.e(msg, "msg");
        if (toast == null) {
            toast = Toast.makeText(AppContextHolder.INSTANCE.getAppContext(), msg, Toast.LENGTH_SHORT);
            if (toast == null) {
                return;
            }
        } else {
            View toastLayout = toast == null ? null : toast.getView();
            j_2.c(toastLayout);

            if (toastLayout.isShown()) {
                Toast toast = ToastUtils.toast;
                if (toast == null) {
                    return;
                }
                toast.setText(msg);
                return;
            } else {
                if (toast != null) {
                    toast.setText(msg);
                }
                Toast toast = ToastUtils.toast;
                if (toast == null) {
                    return;
                }
            }
        }
        toast.show();

    }
}
