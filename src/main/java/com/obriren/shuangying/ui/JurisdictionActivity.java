/*
 * Shows the first-run permission notice. initView fills a list with three permission rows, builds
 * the title and message from the app name and wires four buttons. Agreeing stores "privacy" as 1
 * and moves on to MainActivity. Disagreeing only finishes, so the next launch through
 * SplashActivity comes back here. The two links open the user agreement and the privacy policy in
 * WebViewActivity.
 */
package com.obriren.shuangying.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseViewModelActivity;
import app.databinding.JurisdictionBinding;
import app.databinding.JurisdictionItemBaseBinding;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obriren.mv.common.WebViewActivity;
import com.obriren.mv.utils.PreferenceHelper;
import com.obriren.mv.utils.StatusBarUtils;
import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.JurisdictionBean;
import com.obriren.shuangying.http.DataViewModel;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class JurisdictionActivity extends BaseViewModelActivity<DataViewModel, JurisdictionBinding> {
    /**
     * Created together with the activity and attached to the RecyclerView in initView. getAdapter
     * returns this same instance.
     */
    public final BaseQuickAdapter<JurisdictionBean, BaseDataBindingHolder<JurisdictionItemBaseBinding>> jurisdictionAdapter = new JurisdictionAdapter();
    public static final Launcher Companion = new Launcher();

    @Override
    public int getLayoutId() {
        return R.layout.activity_jurisdiction;
    }

    public static final void onUserAgreementClick(JurisdictionActivity activity, View it) {
        // The agreement is an app asset, so it opens without a network request.
        WebViewActivity.Companion.start(activity.getAppContext(), "file:///android_asset/user_rule.html", "用户协议");
    }

    public static final void onPrivacyPolicyClick(JurisdictionActivity activity, View it) {
        WebViewActivity.Companion.start(activity.getAppContext(), "https://backend.example/file/h5/shuangying.html", "隐私政策");
    }

    public final BaseQuickAdapter<JurisdictionBean, BaseDataBindingHolder<JurisdictionItemBaseBinding>> getAdapter() {
        return this.jurisdictionAdapter;
    }

    public final void goToMain() {
        MainActivity.Companion.start(this.getAppContext());
        // Finishing removes the notice from the back stack, so Back from the main screen does not
        // return here.
        this.finish();
    }

    public static final void onAgreeClick(JurisdictionActivity activity, View it) {
        // SplashActivity and MyApplication read this same key and treat any nonzero value as
        // agreed.
        PreferenceHelper.getInstance().putInt("privacy", 1);
        activity.goToMain();
    }

    public static final void onDisagreeClick(JurisdictionActivity activity, View it) {
        // Nothing is stored, so "privacy" stays 0.
        activity.finish();
    }

    @Override
    public boolean isShowBack() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.INSTANCE.setTransparentStatusBar(this);
        this.getViewModel().setPageIndex(1);
        // setList shows the rows in insertion order: storage, device info, camera.
        ArrayList jurisdictionList = new ArrayList();
        jurisdictionList.add(new JurisdictionBean(R.mipmap.ic_cuncui, "存储", "开启存储权限,用于头像/成果/下载apk等使用"));
        jurisdictionList.add(new JurisdictionBean(R.mipmap.ic_shebei, "设备信息", "开启设备权限,用于推送消息使用"));
        jurisdictionList.add(new JurisdictionBean(R.mipmap.ic_xiangji, "相机", "开启相机权限,用于头像/成果等拍照使用"));
        JurisdictionBinding binding = this.getBinding();
        // The name comes from resources, so the title follows the localised app_name string.
        binding.title.setText("欢迎使用" + this.getAppContext().getResources().getString(R.string.app_name));
        binding.content.setText("为了给您提供优质的服务和体验," + this.getAppContext().getResources().getString(R.string.app_name) + "将向您申请以下权限且只会在使用时申请并使用:");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getAppContext()));
        binding.recyclerView.setAdapter(this.getAdapter());
        this.getAdapter().setList(jurisdictionList);
        binding.userAgreement.setOnClickListener((v) -> onUserAgreementClick(this, v));
        binding.privacyPolicy.setOnClickListener((v) -> onPrivacyPolicyClick(this, v));
        binding.agree.setOnClickListener((v) -> onAgreeClick(this, v));
        binding.disagree.setOnClickListener((v) -> onDisagreeClick(this, v));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static final class Launcher {
        public final void start(Context context) {
            Intent intent = new Intent(context, JurisdictionActivity.class);
            context.startActivity(intent);
        }

        public Launcher() {
        }
    }
}
