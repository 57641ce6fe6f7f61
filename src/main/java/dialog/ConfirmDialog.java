package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * A confirm dialog with 确定 and 取消; 确定 calls the listener.
 */
public class ConfirmDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final Context context;
    private OnConfirmListener onConfirmListener;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * The anchor is accepted for the callers' sake; an AlertDialog shows centred.
     */
    public void show(View anchor) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("确定要退出吗？")
                .setPositiveButton("确定", (dialog, which) -> onConfirmListener.onConfirm())
                .setNegativeButton("取消", null)
                .show();
    }
}
