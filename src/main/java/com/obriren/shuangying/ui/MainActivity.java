/*
 * Hosts four tab screens in one container and switches between them from the bottom navigation.
 * Each fragment is created the first time its tab is shown and then kept in a field. Later
 * switches hide every existing fragment and show the chosen one in a single transaction, so each
 * tab keeps its state. Tabs 2 and 3 need a logged-in user: without one, showTab opens the login
 * screen and moves the selection back to the first tab.
 */
package com.obriren.shuangying.ui;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseViewModelActivity;
import app.base.BaseFragment;
import app.databinding.MainBinding;
import app.ui.home.HomeFragment;

import com.obriren.mv.base.NoViewModel;
import com.obriren.mv.utils.StatusBarUtils;
import com.obriren.shuangying.R;
import com.obriren.shuangying.ui.user.LoginActivity;

import app.login.LoginManager;

import gallery.GalleyFragment;

import mine.MineFragment;

import video.VideoFragment;

public final class MainActivity extends BaseViewModelActivity<NoViewModel, MainBinding> {
    /**
     * Each of these fields stays null until its tab is first shown, and it is the only reference
     * used to reuse that fragment.
     */
    public HomeFragment firstTabFragment;
    public GalleyFragment secondTabFragment;
    public VideoFragment thirdTabFragment;
    public MineFragment fourthTabFragment;
    public static final Launcher Companion = new Launcher();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Menu ids map to indices as tab_one 0, tab_two 1, tab_three 2, tab_fore 3. Returning true
     * marks the item selected even when showTab redirects to login; the delayed selectFirstTab
     * then moves the selection back.
     */
    public static final boolean onNavigationItemSelected(MainActivity activity, MenuItem it) {
        switch(it.getItemId()) {
            case R.id.tab_fore:
                activity.showTab(3);
                break;
            case R.id.tab_one:
                activity.showTab(0);
                break;
            case R.id.tab_three:
                activity.showTab(2);
                break;
            case R.id.tab_two:
                activity.showTab(1);
        }

        return true;
    }

    /**
     * A null field is skipped because that fragment was never added.
     */
    public final void hideAllFragments(FragmentTransaction transaction) {
        if (this.firstTabFragment != null) {
            transaction.hide(this.firstTabFragment);
        }

        if (this.secondTabFragment != null) {
            transaction.hide(this.secondTabFragment);
        }

        if (this.thirdTabFragment != null) {
            transaction.hide(this.thirdTabFragment);
        }

        if (this.fourthTabFragment != null) {
            transaction.hide(this.fourthTabFragment);
        }

    }

    public static final void selectFirstTab(MainActivity activity) {
        // setSelectedItemId goes through the navigation listener, so tab 0 is shown as well as
        // selected.
        activity.getBinding().bottomNavigation.setSelectedItemId(activity.getBinding().bottomNavigation.getMenu().getItem(0).getItemId());
    }

    public final void showTab(int index) {
        // 检查是否需要登录
        if (!LoginManager.INSTANCE.isLogin() && (index == 2 || index == 3)) {
            // 用户未登录且尝试访问需要登录的界面，跳转到登录页面
            LoginActivity.Launcher.start$default(LoginActivity.Companion, getAppContext(), false, 2, null);
            // 选中第一个tab
            getBinding().bottomNavigation.postDelayed(() -> selectFirstTab(this), 100);
            // Returns before any transaction starts, so the visible fragment stays as it was.
            return;
        }

        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding every fragment first leaves only the chosen one visible once it is shown or
        // added.
        this.hideAllFragments(transaction);
        BaseFragment fragment;
        switch(index) {
            case 0:
                if (this.firstTabFragment != null) {
                    transaction.show(this.firstTabFragment);
                } else {
                    // A newly added fragment is visible by default, so this branch needs no show
                    // call.
                    fragment = HomeFragment.HomeFactory.newInstance();
                    this.firstTabFragment = (HomeFragment)fragment;
                    transaction.add(R.id.fl_contain, fragment);
                }
                break;
            case 1:
                if (this.secondTabFragment != null) {
                    transaction.show(this.secondTabFragment);
                } else {
                    fragment = GalleyFragment.Factory.newInstance();
                    this.secondTabFragment = (GalleyFragment)fragment;
                    transaction.add(R.id.fl_contain, fragment);
                }
                break;
            case 2:
                if (this.thirdTabFragment != null) {
                    transaction.show(this.thirdTabFragment);
                } else {
                    fragment = VideoFragment.Factory.newInstance();
                    this.thirdTabFragment = (VideoFragment)fragment;
                    transaction.add(R.id.fl_contain, fragment);
                }
                break;
            case 3:
                if (this.fourthTabFragment != null) {
                    transaction.show(this.fourthTabFragment);
                } else {
                    fragment = MineFragment.Factory.newInstance();
                    this.fourthTabFragment = (MineFragment)fragment;
                    transaction.add(R.id.fl_contain, fragment);
                }
        }

        // commit is applied later on the main thread, and it throws if called after the activity
        // has saved its state.
        transaction.commit();
    }

    @Override
    public boolean isShowBack() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.INSTANCE.setTransparentStatusBar(this);
        this.getBinding().bottomNavigation.setOnNavigationItemSelectedListener((item) -> onNavigationItemSelected(this, item));
        // Shows the home tab directly, without the listener. Tab 0 never needs a login.
        this.showTab(0);
    }

    public static final class Launcher {
        public final void start(Context context) {
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
        }

        public Launcher() {
        }
    }
}
