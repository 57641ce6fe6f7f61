/*
 * Settings screen in which each row's click is routed to a static handler. The push row flips the
 * "isOpen" boolean preference and redraws its icon and hint from the stored value. Exit asks for
 * confirmation, shows a toast, and one second later resets the "privacy" preference to 0 and quits
 * the app. The account row opens login when the user is logged out; otherwise it logs out,
 * restarts the main screen, opens login and posts on "loginOk". The password rows also send
 * logged-out users to login, the agreement and policy rows open pages in WebViewActivity, and the
 * update row only shows a toast.
 */
package com.obriren.shuangying.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obriren.mv.common.WebViewActivity;
import com.obriren.mv.utils.LiveDataBus;
import com.obriren.mv.utils.PreferenceHelper;
import com.obriren.shuangying.R;
import com.obriren.shuangying.http.DataViewModel;
import com.obriren.shuangying.ui.MainActivity;
import com.obriren.shuangying.ui.user.CheckPwdActivity;
import com.obriren.shuangying.ui.user.LoginActivity;
import com.obriren.shuangying.ui.user.ResetPwdActivity;

import app.base.BaseViewModelActivity;
import app.databinding.ActivitySettingBinding;

import dialog.ConfirmDialog;

import helper.AppExitHelper;
import app.login.LoginManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.obriren.mv.utils.ToastUtils;

/**
 * 设置
 */
public final class SettingActivity extends BaseViewModelActivity<DataViewModel, ActivitySettingBinding> {


    public static final Launcher Companion = new Launcher(null);

    public SettingActivity() {
        super();
    }

    /**
     * Shows a fixed "already the latest version" message without checking anything.
     */
    public static final void onCheckUpdateClick(View view) {
        ToastUtils.INSTANCE.showToast("当前已是最新版本");
    }

    /**
     * Reads the stored flag and writes back its inverse, so each tap toggles it. The flag defaults
     * to false when absent, so the first tap turns it on. The row is then redrawn from the stored
     * value.
     */
    public static final void onPushSwitchClick(SettingActivity activity, ActivitySettingBinding binding, View view) {
        boolean isOpen = PreferenceHelper.getInstance().getBoolean("isOpen", false);
        PreferenceHelper.getInstance().putBoolean("isOpen", !isOpen);
        activity.updatePushSwitch(binding);
    }

    public static final void onUserAgreementClick(SettingActivity activity, View view) {
        // This page is bundled in the app's assets, while the privacy policy below is loaded from
        // the network.
        WebViewActivity.Companion.start(activity.getAppContext(), "file:///android_asset/user_rule.html", "用户协议");
    }

    public static final void onPrivacyPolicyClick(SettingActivity activity, View view) {
        WebViewActivity.Companion.start(activity.getAppContext(), "https://docs.example/file/h5/privacy.html", "隐私政策");
    }

    public static final void onExitClick(SettingActivity activity, ActivitySettingBinding binding, View view) {
        // Built from the app context and shown anchored to the checkUpdate view; only the confirm
        // action leads anywhere.
        ConfirmDialog dialog = new ConfirmDialog(activity.getAppContext());
        dialog.setOnConfirmListener(() -> onExitConfirmed());
        dialog.show(binding.checkUpdate);
    }

    public static final void onExitConfirmed() {
        ToastUtils.INSTANCE.showToast("应用即将退出");
        // The no-argument Handler uses the calling thread's looper; since a click runs on the main
        // thread, the 1000 ms delay keeps the toast visible before the app exits.
        new Handler().postDelayed(() -> clearPrivacyAndExit(), 1000L);
    }

    // Resets the privacy consent so it is asked again on the next start
    public static final void clearPrivacyAndExit() {
        PreferenceHelper.getInstance().putInt("privacy", 0);
        AppExitHelper.INSTANCE.exitApp();
    }

    public static final void onAccountClick(SettingActivity activity, View view) {
        LoginManager loginManager = LoginManager.INSTANCE;
        // When logged out, the row only opens login; nothing is cleared or posted.
        if (!loginManager.isLogin()) {
            LoginActivity.Launcher.start$default(LoginActivity.Companion, activity.getAppContext(), false, 2, null);
            return;
        }
        // Order matters: login state is cleared first, then the main screen is started, then login
        // is started after it, and only then are "loginOk" listeners notified, with an empty
        // string as the payload.
        loginManager.logout();
        MainActivity.Companion.start(activity.getAppContext());
        LoginActivity.Launcher.start$default(LoginActivity.Companion, activity.getAppContext(), false, 2, null);
        LiveDataBus.getInstance().getChannel("loginOk").postValue("");
    }

    public static final void onResetPasswordClick(SettingActivity activity, View view) {
        // The same login guard as the account row; both password rows open their target only for a
        // logged-in user.
        if (!LoginManager.INSTANCE.isLogin()) {
            LoginActivity.Launcher.start$default(LoginActivity.Companion, activity.getAppContext(), false, 2, null);
            return;
        }
        ResetPwdActivity.Companion.start(activity.getAppContext());
    }

    public static final void onCheckPasswordClick(SettingActivity activity, View view) {
        if (!LoginManager.INSTANCE.isLogin()) {
            LoginActivity.Launcher.start$default(LoginActivity.Companion, activity.getAppContext(), false, 2, null);
            return;
        }
        CheckPwdActivity.Companion.start(activity.getAppContext(), 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * The hint text and the icon both come from the same stored flag. It defaults to false, so a
     * fresh install shows the closed icon with the "turn on for personalized content" hint.
     */
    public final void updatePushSwitch(ActivitySettingBinding binding) {
        int switchImg;
        String pushHint;
        boolean isOpen = PreferenceHelper.getInstance().getBoolean("isOpen", false);
        TextView hintView = binding.pushHint;
        if (isOpen) {
            pushHint = "关闭后,不在个性化推送内容";
        } else {
            pushHint = "开启后，将向您展示个性化内容";
        }

        hintView.setText(pushHint);
        ImageView switchView = binding.pushSwitch;
        if (isOpen) {
            switchImg = R.mipmap.ic_setting_open;
        } else {
            switchImg = R.mipmap.ic_setting_close;
        }

        switchView.setImageResource(switchImg);
    }

    @Override
    public void initView() {
        super.initView();
        this.setTitleText("设置");
        ActivitySettingBinding binding = this.getBinding();
        binding.checkUpdate.setOnClickListener(view -> onCheckUpdateClick(view));
        // Drawn once before the listener is attached, so the first frame already matches the
        // stored preference.
        this.updatePushSwitch(binding);
        binding.pushSwitch.setOnClickListener(view -> onPushSwitchClick(this, binding, view));
        binding.userAgreement.setOnClickListener(view -> onUserAgreementClick(this, view));
        binding.privacyPolicy.setOnClickListener(view -> onPrivacyPolicyClick(this, view));
        binding.exit.setOnClickListener(view -> onExitClick(this, binding, view));
        binding.account.setOnClickListener(view -> onAccountClick(this, view));
        binding.resetPassword.setOnClickListener(view -> onResetPasswordClick(this, view));
        binding.checkPassword.setOnClickListener(view -> onCheckPasswordClick(this, view));
    }

    public static final class Launcher {

        /**
         * Takes no extras; everything this screen shows comes from preferences and the login
         * state.
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, SettingActivity.class);
            context.startActivity(intent);
        }

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
