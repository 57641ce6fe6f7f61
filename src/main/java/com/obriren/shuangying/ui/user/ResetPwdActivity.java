/*
 * Password-reset screen: the user enters a phone number, verification code and new password, which
 * are checked for emptiness and then passed to DataViewModel.resetPwd. Requesting a code uses the
 * same flow as registration: isMobile validation, a disabled button, and a one-second countdown on
 * the handler that starts when getPhoneCodeLive reports a result. onRequestError enables the
 * button again. A message on getToastLive opens LoginActivity, and this screen does not finish
 * itself here.
 */
package com.obriren.shuangying.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import app.base.BaseViewModelActivity;
import app.databinding.ActivityResetPwdBinding;

import kotlin.text.StringsKt;

import com.obriren.shuangying.R;
import com.obriren.shuangying.http.DataViewModel;

import com.obriren.mv.utils.ToastUtils;

public final class ResetPwdActivity extends BaseViewModelActivity<DataViewModel, ActivityResetPwdBinding> {

    public static final Launcher Companion = new Launcher();
    /**
     * Seconds left before a new code can be requested. It is decremented before display, so the
     * button shows 59 down to 1, and it is reset to 60 once it reaches zero.
     */
    public int countdown = 60;
    public final Handler handler;

    public ResetPwdActivity() {

        // 每秒刷新一次验证码按钮的倒计时
        this.handler = new Handler((message) -> {
            if (--countdown > 0) {
                getBinding().tvGetCode.setBackgroundResource(R.drawable.shape_c_main2_r4);
                getBinding().tvGetCode.setText(countdown + "秒后重试");
                getBinding().tvGetCode.setClickable(false);
                // Each tick queues only the next one, one second later. The loop stops at zero or
                // when onDestroy removes the pending messages.
                startCountdown();
            } else {
                getBinding().tvGetCode.setBackgroundResource(R.drawable.shape_c_main_r4);
                getBinding().tvGetCode.setText("获取验证码");
                getBinding().tvGetCode.setClickable(true);
                countdown = 60;
            }
            return true;
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("重置密码");

        getBinding().tvGetCode.setOnClickListener((v) -> requestVerifyCode());

        getBinding().tvSubmit.setOnClickListener((v) -> submitReset());

        getViewModel().getToastLive().observe(this, (tip) -> {
            ToastUtils.INSTANCE.showToast(tip);
            // Any message on this stream shows a toast and opens the login screen with the flag
            // true.
            LoginActivity.Companion.start(getAppContext(), true);
        });
        getViewModel().getPhoneCodeLive().observe(this, (res) -> {
            ToastUtils.INSTANCE.showToast(res);
            // This is the immediate first tick, so the countdown label appears as soon as a code
            // result arrives.
            handler.sendEmptyMessage(1);
        });
    }

    public final void requestVerifyCode() {
        String phone = StringsKt.trim(String.valueOf(getBinding().etPhone.getText())).toString();
        if (!ToastUtils.INSTANCE.isMobile(phone)) {
            ToastUtils.INSTANCE.showToast("请输入正确的手机号码");
            return;
        }
        // This stops duplicate code requests while one is pending. onRequestError or the end of
        // the countdown enables the button again.
        getBinding().tvGetCode.setClickable(false);
        // false distinguishes this request from the registration screen's call, which passes true.
        getViewModel().getPhoneCode(phone, false);
    }

    public final void startCountdown() {
        handler.sendEmptyMessageDelayed(1, 1000L);
    }

    @Override
    public void onRequestError(String msg) {
        super.onRequestError(msg);
        getBinding().tvGetCode.setClickable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending countdown tick would otherwise still update this screen once it is gone.
        handler.removeCallbacksAndMessages(null);
    }

    public final void submitReset() {
        // Every field is trimmed first, so input made only of spaces fails the emptiness checks
        // below. The checks run in the order phone, code, new password, and the first failure
        // stops the submission.
        String phone = StringsKt.trim(String.valueOf(getBinding().etPhone.getText())).toString();
        String code = StringsKt.trim(String.valueOf(getBinding().etCode.getText())).toString();
        String newPassword = StringsKt.trim(String.valueOf(getBinding().etNewPassword.getText())).toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.INSTANCE.showToast("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.INSTANCE.showToast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.INSTANCE.showToast("新密码不能为空");
            return;
        }
        getViewModel().resetPwd(phone, code, newPassword);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    public static final class Launcher {
        public Launcher() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, ResetPwdActivity.class));
        }
    }
}
