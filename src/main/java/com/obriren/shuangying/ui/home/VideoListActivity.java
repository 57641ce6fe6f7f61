/*
 * Shows a paged list of videos under a fixed title. loadData requests the video list from the
 * shared view model, which holds the page index. Refresh resets the index to 1 and load-more
 * increments it before loadData is called again. Results arrive through getVideoRecommendLive into
 * onVideoListChanged, which replaces the rows on page 1 and appends on later pages. Tapping a row
 * opens VideoWebViewPlayActivity with that video.
 */
package com.obriren.shuangying.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.JxfVideoBean;
import com.obriren.shuangying.http.DataViewModel;

import app.databinding.VideoItemBaseBinding;
import app.databinding.VideoListBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseViewModelActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 视频列表
 *
 */
public final class VideoListActivity extends BaseViewModelActivity<DataViewModel, VideoListBinding> {

    @NotNull
    public static final Launcher Companion = new Launcher(null);

    /**
     * Binds each JxfVideoBean to a row layout through data binding and makes the whole row
     * clickable.
     */
    @NotNull
    public final BaseQuickAdapter<JxfVideoBean, BaseDataBindingHolder<VideoItemBaseBinding>> adapter =
            new BaseQuickAdapter<JxfVideoBean, BaseDataBindingHolder<VideoItemBaseBinding>>(
                    R.layout.layout_video_list_item) {
                // Passes the whole video item to the player screen rather than just an id.
                public static final void onItemClick(VideoListActivity videoListActivity, JxfVideoBean videoBean, View it) {
                    VideoWebViewPlayActivity.Companion.start(videoListActivity.getAppContext(), videoBean);
                }

                @Override
                public void convert(@NotNull BaseDataBindingHolder<VideoItemBaseBinding> baseDataBindingHolder, @NotNull JxfVideoBean videoBean) {
                    VideoItemBaseBinding videoItemBaseBinding = baseDataBindingHolder.getDataBinding();
                    // The holder's binding can be null, so the video is set only when a binding
                    // exists.
                    if (videoItemBaseBinding != null) {
                        videoItemBaseBinding.setVideo(videoBean);
                    }
                    // The listener is set again on every bind, so a recycled row always opens the
                    // video it currently shows.
                    baseDataBindingHolder.itemView.setOnClickListener(v -> onItemClick(VideoListActivity.this, videoBean, v));
                }
            };

    @NotNull
    public final BaseQuickAdapter<JxfVideoBean, BaseDataBindingHolder<VideoItemBaseBinding>> getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    public void loadData() {
        super.loadData();
        // No arguments are passed; the page to fetch is whatever index the view model holds when
        // this is called.
        getViewModel().getVideoList();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("视频合集");
        VideoListBinding dataBinding = getBinding();
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        dataBinding.recyclerView.setAdapter(getAdapter());
        dataBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onVideoListChanged clear the rows before adding, so a
                // refresh replaces the list.
                getViewModel().setPageIndex(1);
                VideoListActivity.this.loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moving from page 1, for example, sets the index to 2 and fetches page 2, and
                // those items are appended.
                getViewModel().setPageIndex(getViewModel().getPageIndex() + 1);
                VideoListActivity.this.loadData();
            }
        });
        getViewModel().getVideoRecommendLive().observe(this, list -> onVideoListChanged(this, list));
    }

    /**
     * Stops the running refresh or load-more animation first. Then page 1 clears the adapter
     * before the new list is added; any later page is simply appended.
     */
    public static final void onVideoListChanged(VideoListActivity videoListActivity, List list) {
        SmartRefreshLayout refreshLayout = videoListActivity.getBinding().refresh;
        videoListActivity.finishSmartRefresh(refreshLayout);
        if (videoListActivity.getViewModel().getPageIndex() == 1) {
            videoListActivity.adapter.getData().clear();
        }
        BaseQuickAdapter<JxfVideoBean, BaseDataBindingHolder<VideoItemBaseBinding>> videoAdapter = videoListActivity.adapter;
        videoAdapter.addData(list);
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * No extras are needed, because the list comes entirely from the view model.
         */
        public final void launch(@NotNull Context context) {
            context.startActivity(new Intent(context, VideoListActivity.class));
        }
    }
}
