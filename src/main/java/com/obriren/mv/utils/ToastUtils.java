/*
 * Shows short toasts through one shared Toast built from the application context, and checks
 * mobile-number format. The first call creates the toast. Later calls reuse it with new text and
 * show it again unless its view is visible.
 */
package com.obriren.mv.utils;

import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.obriren.shuangying.base.MyApplication;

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
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (toast == null) {
            toast = Toast.makeText(MyApplication.Companion.getContext(), msg, Toast.LENGTH_SHORT);
            if (toast == null) {
                return;
            }
        } else {
            // A text toast has no view from Android 11 on; it is then treated as not shown.
            View toastLayout = toast.getView();

            // A visible toast only gets the new text, so show is not called again; otherwise the
            // text is set and the show call below displays it.
            if (toastLayout != null && toastLayout.isShown()) {
                toast.setText(msg);
                return;
            } else {
                toast.setText(msg);
            }
        }
        toast.show();

    }

    /**
     * 是否为手机号：1开头的11位数字
     */
    public final boolean isMobile(String mobile) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        // matches must cover the whole string: "13800138000" passes, while a 12-digit string or
        // one with spaces fails.
        return mobile.matches("1\\d{10}");
    }
}
