/*
 * Decides where the app goes at launch. On each resume it asks the view model for a switch. If the
 * switch's open flag is set, its URL is handed to the system viewer and the splash stays open.
 * Otherwise, and also whenever the base class shows a toast, a handler message starts
 * MainActivity, or JurisdictionActivity while "privacy" is still 0, and then finishes the splash.
 */
package com.obriren.shuangying.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.base.BaseViewModelActivity;
import app.databinding.SplashBinding;

import com.obriren.mv.utils.PreferenceHelper;
import com.obriren.mv.utils.StatusBarUtils;
import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.SwitchBean;
import com.obriren.shuangying.http.DataViewModel;

public final class SplashActivity extends BaseViewModelActivity<DataViewModel, SplashBinding> {
    /**
     * Built while the activity is constructed on the main thread, so its messages run there. The
     * callback does not look at the message's what value.
     */
    public final Handler handler = new Handler((message) -> handleNavigateMessage(SplashActivity.this, message));

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        // Any toast also moves on to the next screen, so showing a message does not leave the user
        // on the splash.
        this.navigateNext();
    }

    public final void navigateNext() {
        this.handler.sendEmptyMessage(1);
    }

    @Override
    public void initData() {
        this.getViewModel().getSwitchLive().observe(this, (bean) -> handleSwitchBean(SplashActivity.this, bean));
    }

    @Override
    public void initView() {
        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
        statusBarUtils.setTransparentStatusBar(this);
        statusBarUtils.setLightStatusBar(this, false);
    }

    @Override
    public boolean isShowBack() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a queued navigation message so it cannot start another screen after this one is
        // destroyed.
        this.handler.removeMessages(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, with the default index 0.
        this.getViewModel().getSwitch(0);
    }

    public static final boolean handleNavigateMessage(SplashActivity activity, Message it) {
        if (PreferenceHelper.getInstance().getInt("privacy", 0) != 0) {
            MainActivity.Companion.start(activity.getAppContext());
        } else {
            JurisdictionActivity.Companion.start(activity.getAppContext());
        }
        activity.finish();
        // Returning false lets Handler also call its own handleMessage, which does nothing here.
        return false;
    }

    public static final void handleSwitchBean(SplashActivity activity, SwitchBean it) {
        // When the flag is set, navigateNext is not called and the splash is not finished.
        if (it.getOpenFlag()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(it.getUrl()));
            activity.startActivity(intent);
        } else {
            activity.navigateNext();
        }

    }
}
