/*
 * Logs the user in with phone number and password, and links to password reset, registration, the
 * user agreement and the privacy policy. attemptLogin checks the form and calls the view model's
 * login; the user bean then posted on getUserLive is saved through LoginManager, MainActivity is
 * started and loginOk is broadcast. Launcher can open this screen as the only activity of a fresh
 * task, clearing screens opened earlier.
 */
package com.obriren.shuangying.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.base.BaseViewModelActivity;
import app.databinding.ActivityLoginBinding;

import kotlin.text.StringsKt;

import com.obriren.mv.common.WebViewActivity;
import com.obriren.mv.utils.LiveDataBus;
import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.CommonUseBean;
import com.obriren.shuangying.http.DataViewModel;
import com.obriren.shuangying.ui.MainActivity;

import app.login.LoginManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.obriren.mv.utils.ToastUtils;

public final class LoginActivity extends BaseViewModelActivity<DataViewModel, ActivityLoginBinding> {
    public static final Launcher Companion = new Launcher(null);

    public static final void onResetPwdClick(LoginActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ResetPwdActivity.Companion.start(activity.getAppContext());
    }

    public static final void onRegisterClick(LoginActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        RegisterActivity.Companion.start(activity.getAppContext());
    }

    public static final void onLoginClick(LoginActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.attemptLogin();
    }

    public static final void onUserRuleClick(LoginActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The user agreement is a page bundled in the app's assets.
        WebViewActivity.Companion.start(activity.getAppContext(), "file:///android_asset/user_rule.html", "用户协议");
    }

    public static final void onPrivacyClick(LoginActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        WebViewActivity.Companion.start(activity.getAppContext(), "https://docs.example/file/h5/privacy.html", "隐私政策");
    }

    public static final void onLoginSuccess(LoginActivity activity, CommonUseBean it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LoginManager loginManager = LoginManager.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The user is saved before MainActivity starts and loginOk is posted, so anything reacting
        // to either finds it already in LoginManager.
        loginManager.saveUser(it);
        MainActivity.Companion.start(activity.getAppContext());
        LiveDataBus.getInstance().getChannel("loginOk").postValue("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    public final void attemptLogin() {
        // The agreement box is checked first, so it blocks login even when the other fields are
        // empty.
        if (!getBinding().agreeCheck.isChecked()) {
            ToastUtils.INSTANCE.showToast("请同意隐私政策");
            return;
        }
        // Both inputs are trimmed, so input of only whitespace counts as empty.
        String phone = StringsKt.trim(String.valueOf(getBinding().phoneEdit.getText())).toString();
        String password = StringsKt.trim(String.valueOf(getBinding().passwordEdit.getText())).toString();
        // The account is checked before the password, and only the first missing field is
        // reported.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.INSTANCE.showToast("账号不能为空");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.INSTANCE.showToast("密码不能为空");
        } else {
            getViewModel().login(phone, password);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("用户登录");
        ActivityLoginBinding binding = getBinding();
        binding.resetPwdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginActivity.onResetPwdClick(LoginActivity.this, view);
            }
        });
        binding.registerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginActivity.onRegisterClick(LoginActivity.this, view);
            }
        });
        binding.loginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginActivity.onLoginClick(LoginActivity.this, view);
            }
        });
        binding.userRuleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginActivity.onUserRuleClick(LoginActivity.this, view);
            }
        });
        binding.privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginActivity.onPrivacyClick(LoginActivity.this, view);
            }
        });
        // getUserLive is the only path from a login attempt to onLoginSuccess.
        getViewModel().getUserLive().observe(this, bean -> onLoginSuccess(this, bean));
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        // Default-argument bridge: bit 2 of mask set means isClearTask was omitted
        public static void start$default(Launcher launcher, Context context, boolean isClearTask, int mask, Object marker) {
            // Example: mask 2 gives start(context, false) whatever isClearTask holds; mask 0
            // passes isClearTask through unchanged.
            launcher.start(context, (mask & 2) != 0 ? false : isClearTask);
        }

        public final void start(Context context, boolean isClearTask) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, LoginActivity.class);
            if (isClearTask) {
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, leaving
                // the login screen as its only activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            context.startActivity(intent);
        }
    }
}
