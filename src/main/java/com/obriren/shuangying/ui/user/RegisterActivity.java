/*
 * Registration screen: the user enters a phone number, nickname, verification code and password,
 * the screen checks them locally, and then passes them to the shared DataViewModel. Asking for a
 * code first checks the phone with ToastUtils.isMobile and disables the code button. When the view
 * model publishes a result on getPhoneCodeLive, the handler starts a one-second countdown that
 * relabels the button until it is enabled again. The countdown field and the handler are shared by
 * the constructor callback, startCountdown and onDestroy. A message on getToastLive closes the
 * screen.
 */
package com.obriren.shuangying.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import app.base.BaseViewModelActivity;
import app.databinding.ActivityRegisterBinding;

import kotlin.text.StringsKt;

import com.obriren.mv.common.WebViewActivity;
import com.obriren.shuangying.R;
import com.obriren.shuangying.http.DataViewModel;

import com.obriren.mv.utils.ToastUtils;

public final class RegisterActivity extends BaseViewModelActivity<DataViewModel, ActivityRegisterBinding> {

    public static final Launcher Companion = new Launcher();
    /**
     * Seconds left on the code button. It is decremented before it is shown, so the first tick
     * reads 59. It goes back to 60 when it reaches zero, so the next request starts a full
     * countdown.
     */
    public int countdown = 60;
    public final Handler handler;

    public RegisterActivity() {
        // 每秒刷新一次验证码按钮的倒计时
        this.handler = new Handler((message) -> {
            // Trace from 60: the first tick shows 59, and each later tick counts down to 1. The
            // tick that takes countdown to 0 restores the button, so it stays locked for about 59
            // seconds.
            if (--countdown > 0) {
                getBinding().tvGetCode.setBackgroundResource(R.drawable.shape_c_main2_r4);
                getBinding().tvGetCode.setText(countdown + "秒后重试");
                getBinding().tvGetCode.setClickable(false);
                // Each tick schedules only the next one. The chain ends when countdown reaches
                // zero or when onDestroy clears the queue.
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

        setTitleText("注册");


        getBinding().tvGetCode.setOnClickListener((v) -> requestVerifyCode());
        getBinding().tvUserAgreement.setOnClickListener((v) -> {
            WebViewActivity.Companion.start(getAppContext(), "file:///android_asset/user_rule.html", "用户协议");
        });
        getBinding().tvPrivacyPolicy.setOnClickListener((v) -> {
            WebViewActivity.Companion.start(getAppContext(), "https://h5.example/privacy.html", "隐私政策");
        });
        getBinding().tvRegister.setOnClickListener((v) -> {
            // The agreement checkbox is checked before any field is read. After that the fields
            // are checked in order (phone, nickname, code, password), and only the first empty one
            // is reported. Trimming means a field holding only spaces counts as empty. The phone
            // number is only tested for being non-empty here, not with isMobile.
            if (!getBinding().cbAgree.isChecked()) {
                ToastUtils.INSTANCE.showToast("请同意隐私政策");
                return;
            }
            String phone = StringsKt.trim(String.valueOf(getBinding().etPhone.getText())).toString();
            String nickname = StringsKt.trim(String.valueOf(getBinding().etNickname.getText())).toString();
            String code = StringsKt.trim(String.valueOf(getBinding().etCode.getText())).toString();
            String password = StringsKt.trim(String.valueOf(getBinding().etPassword.getText())).toString();
            
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.INSTANCE.showToast("账号不能为空");
                return;
            }
            if (TextUtils.isEmpty(nickname)) {
                ToastUtils.INSTANCE.showToast("昵称不能为空");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.INSTANCE.showToast("验证码不能为空");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtils.INSTANCE.showToast("密码不能为空");
                return;
            }
            getViewModel().register(phone, nickname, code, password);
        });

        // Any message on this stream is shown and then closes the registration screen.
        getViewModel().getToastLive().observe(this, (tip) -> {
            ToastUtils.INSTANCE.showToast(tip);
            finish();
        });
        getViewModel().getPhoneCodeLive().observe(this, (res) -> {
            ToastUtils.INSTANCE.showToast(res);
            // The first tick is sent with no delay, so the button shows the countdown as soon as
            // the code request succeeds.
            handler.sendEmptyMessage(1);
        });
    }

    public final void requestVerifyCode() {
        String phone = StringsKt.trim(String.valueOf(getBinding().etPhone.getText())).toString();
        if (!ToastUtils.INSTANCE.isMobile(phone)) {
            ToastUtils.INSTANCE.showToast("请输入正确的手机号码");
            return;
        }
        // The button is disabled before the request, so repeated taps cannot send a second request
        // while one is pending. It is enabled again by onRequestError or when the countdown ends.
        getBinding().tvGetCode.setClickable(false);
        // The registration screen passes true here, while the reset screen passes false for the
        // same call.
        getViewModel().getPhoneCode(phone, true);
    }

    public final void startCountdown() {
        handler.sendEmptyMessageDelayed(1, 1000L);
    }

    @Override
    public void onRequestError(String msg) {
        super.onRequestError(msg);
        // If a request fails, the code button is enabled again so the user can retry without
        // waiting for a countdown that never started.
        getBinding().tvGetCode.setClickable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending countdown tick would otherwise still update this screen once it is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    public static final class Launcher {
        public Launcher() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, RegisterActivity.class));
        }
    }
}
