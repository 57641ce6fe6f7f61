package com.obriren.shuangying.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.base.BaseActivity2;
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

public final class LoginActivity extends BaseActivity2<DataViewModel, ActivityLoginBinding> {
    public static final Launcher Companion = new Launcher(null);

    public static final void onResetPwdClick(LoginActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ResetPwdActivity.Companion.start(this$0.getAppContext());
    }

    public static final void onRegisterClick(LoginActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RegisterActivity.Companion.start(this$0.getAppContext());
    }

    public static final void onLoginClick(LoginActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.attemptLogin();
    }

    public static final void onUserRuleClick(LoginActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        WebViewActivity.Companion.start(this$0.getAppContext(), "file:///android_asset/user_rule.html", "用户协议");
    }

    public static final void onPrivacyClick(LoginActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        WebViewActivity.Companion.start(this$0.getAppContext(), "https://docs.example/file/h5/privacy.html", "隐私政策");
    }

    public static final void onLoginSuccess(LoginActivity this$0, CommonUseBean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LoginManager loginManager = LoginManager.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        loginManager.saveUser(it);
        MainActivity.Companion.start(this$0.getAppContext());
        LiveDataBus.getInstance().getChannel("loginOk").postValue("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    public final void attemptLogin() {
        if (!((ActivityLoginBinding)getBinding()).agreeCheck.isChecked()) {
            ToastUtils.INSTANCE.showToast("请同意隐私政策");
            return;
        }
        String phone = StringsKt.trim(String.valueOf(((ActivityLoginBinding)getBinding()).phoneEdit.getText())).toString();
        String password = StringsKt.trim(String.valueOf(((ActivityLoginBinding)getBinding()).passwordEdit.getText())).toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.INSTANCE.showToast("账号不能为空");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.INSTANCE.showToast("密码不能为空");
        } else {
            ((DataViewModel)getViewModel()).login(phone, password);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("用户登录");
        ActivityLoginBinding binding = (ActivityLoginBinding)getBinding();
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
        LoginActivity activity = this;
        ((DataViewModel)getViewModel()).getUserLive().observe(this, bean -> onLoginSuccess(activity, bean));
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        // Default-argument bridge: bit 2 of mask set means isClearTask was omitted
        public static void start$default(Launcher launcher, Context context, boolean isClearTask, int mask, Object marker) {
            launcher.start(context, (mask & 2) != 0 ? false : isClearTask);
        }

        public final void start(Context context, boolean isClearTask) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, LoginActivity.class);
            if (isClearTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            context.startActivity(intent);
        }
    }
}
