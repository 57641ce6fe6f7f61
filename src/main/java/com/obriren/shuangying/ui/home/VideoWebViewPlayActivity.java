/*
 * Plays one video by loading its play URL in a WebView, and shows a two-column grid of recommended
 * videos below it. The video comes from the "jrVideoInfo" parcelable extra that Launcher.start
 * puts into the intent, and it is read lazily on first use. loadData asks the view model for
 * recommendations keyed by that video's id. initView observes the view model's video LiveData and
 * replaces the grid's contents on each emission. Tapping a recommendation starts this same
 * activity again for the tapped item, so each pick opens a new screen.
 */
package com.obriren.shuangying.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.JxfVideoBean;
import com.obriren.shuangying.http.DataViewModel;

import app.base.BaseViewModelActivity;
import app.databinding.LayoutGmVideoItemBinding;
import app.databinding.VideoWebPlayLayoutBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 精彩视频播放
 */
public final class VideoWebViewPlayActivity extends BaseViewModelActivity<DataViewModel, VideoWebPlayLayoutBinding> {


    /**
     * The extra is read once, on the first getValue; checkNotNull throws if the intent has no
     * "jrVideoInfo" extra, so every launch must go through Launcher.start or put that key itself.
     */
    public final Lazy videoInfo = LazyKt.lazy(new Function0<JxfVideoBean>() {
        @Override
        public JxfVideoBean invoke() {
            Parcelable jrVideoInfo = getIntent().getParcelableExtra("jrVideoInfo");
            Intrinsics.checkNotNull(jrVideoInfo);
            return (JxfVideoBean) jrVideoInfo;
        }
    });

    public final BaseQuickAdapter<JxfVideoBean, BaseDataBindingHolder<LayoutGmVideoItemBinding>> adapter = new RecommendAdapter();

    public static final Launcher Companion = new Launcher(null);

    public VideoWebViewPlayActivity() {
        super();
    }

    /**
     * setList replaces the whole list rather than appending, so the grid always shows only the
     * latest emission from the view model.
     */
    public static final void updateRecommendList(VideoWebViewPlayActivity activity, List list) {
        activity.adapter.setList(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_web_play;
    }

    public final BaseQuickAdapter<JxfVideoBean, BaseDataBindingHolder<LayoutGmVideoItemBinding>> getAdapter() {
        return this.adapter;
    }

    public final JxfVideoBean getVideoInfo() {
        return (JxfVideoBean) videoInfo.getValue();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The recommendations for this video's id come back through getVideoLive, which initView
        // observes.
        getViewModel().getVideoRecommend(this.getVideoInfo().getId());
    }


    @Override
    public void initView() {
        super.initView();
        this.setTitleText(this.getVideoInfo().getTitle());
        VideoWebPlayLayoutBinding binding = this.getBinding();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = binding.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "web.getSettings()");
        // Wide viewport together with overview mode fits the page to the screen width, and pinch
        // zoom is allowed while the on-screen zoom buttons stay hidden.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Loaded after every setting above is applied, so the first page already uses them.
        binding.webView.loadUrl(this.getVideoInfo().getVideoPlayUrl());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this.getAppContext(), 2));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(this.getAdapter());
        // The observer is tied to this activity's lifecycle, so list updates stop once the
        // activity is destroyed.
        this.getViewModel().getVideoLive().observe(this, list -> updateRecommendList(this, list));
    }

    /**
     * Inner class, so the click handler can reach the enclosing activity; it starts with no data
     * and gets its items only through updateRecommendList.
     */
    private final class RecommendAdapter extends BaseQuickAdapter<JxfVideoBean, BaseDataBindingHolder<LayoutGmVideoItemBinding>> {
        /**
         * Opens the tapped recommendation in a new instance of this activity, using the app
         * context.
         */
        public static final void onItemClick(VideoWebViewPlayActivity activity, JxfVideoBean item, View view) {
            VideoWebViewPlayActivity.Companion.start(activity.getAppContext(), item);
        }

        @Override
        public void convert(BaseDataBindingHolder<LayoutGmVideoItemBinding> holder, JxfVideoBean item) {
            LayoutGmVideoItemBinding binding = holder.getDataBinding();
            // getDataBinding can return null, and in that case the row is left unbound but still
            // gets its click listener.
            if (binding != null) {
                binding.setItem(item);
            }

            View itemView = holder.itemView;
            // The listener is set again on every bind because rows are recycled, so it always
            // captures the item currently shown.
            itemView.setOnClickListener(view -> onItemClick(VideoWebViewPlayActivity.this, item, view));
        }

        public RecommendAdapter() {
            super(R.layout.layout_gm_video, null);
        }
    }

    /**
     * Held in the static Companion; start stores the video under the same "jrVideoInfo" key that
     * the lazy videoInfo field reads back.
     */
    public static final class Launcher {
        public final void start(Context context, JxfVideoBean jrVideoInfo) {
            Intent intent = new Intent(context, VideoWebViewPlayActivity.class);
            intent.putExtra("jrVideoInfo", jrVideoInfo);
            context.startActivity(intent);
        }

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
