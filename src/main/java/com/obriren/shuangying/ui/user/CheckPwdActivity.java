/*
 * Confirms account cancellation: the user re-enters account and password, and delUser is called
 * only when both match the current user stored in LoginManager. Each toast the view model then
 * posts logs the user out, shows the message and opens LoginActivity. Launcher adds the given int
 * under the "type" extra.
 */
package com.obriren.shuangying.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.base.BaseViewModelActivity;
import app.databinding.ActivityCheckPwdBinding;

import kotlin.text.StringsKt;

import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.CommonUseBean;
import com.obriren.shuangying.http.DataViewModel;

import app.login.LoginManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.obriren.mv.utils.ToastUtils;

public final class CheckPwdActivity extends BaseViewModelActivity<DataViewModel, ActivityCheckPwdBinding> {
    public static final Launcher Companion = new Launcher(null);

    public static final void onConfirmClick(ActivityCheckPwdBinding binding, CheckPwdActivity activity, View it) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Both inputs are trimmed before comparison, while the stored user name and password are
        // compared as they are.
        String account = StringsKt.trim(String.valueOf(binding.accountEdit.getText())).toString();
        String pwd = StringsKt.trim(String.valueOf(binding.passwordEdit.getText())).toString();
        CommonUseBean user = LoginManager.INSTANCE.currentUser();
        // Only delete the account when both account and password match the logged-in user
        if (!Intrinsics.areEqual(account, user.getUserName()) || !Intrinsics.areEqual(pwd, user.getPwd())) {
            ToastUtils.INSTANCE.showToast("账号密码不正确,请检查");
        } else {
            // The result of the deletion comes back through the toast LiveData handled by
            // onAccountDeleted.
            activity.getViewModel().delUser();
        }
    }

    public static final void onAccountDeleted(CheckPwdActivity activity, String it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Login state is cleared before the message is shown and the login screen opens.
        LoginManager.INSTANCE.logout();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ToastUtils.INSTANCE.showToast(it);
        // false means no NEW_TASK or CLEAR_TASK flags are set, so the screens already open stay on
        // the back stack.
        LoginActivity.Companion.start(activity.getAppContext(), false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_pwd;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("账号注销");
        ActivityCheckPwdBinding binding = getBinding();
        binding.confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CheckPwdActivity.onConfirmClick(binding, CheckPwdActivity.this, view);
            }
        });
        // Every value on the toast LiveData is handled as the reply to delUser.
        getViewModel().getToastLive().observe(this, it -> onAccountDeleted(this, it));
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, int type) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, CheckPwdActivity.class);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }
}
