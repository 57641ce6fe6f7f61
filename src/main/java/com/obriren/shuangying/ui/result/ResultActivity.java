/*
 * Shows a paged two-column gallery of result entries and, when an entry is tapped, fetches its
 * detail images and opens them in a full-screen viewer. The refresh layout drives paging through
 * the view model's pageIndex: pull-to-refresh resets it to 1, load-more increments it, and both
 * call loadData. Gallery pages arrive on getGalleyLive, where page 1 replaces the shown items and
 * later pages are appended. Detail results arrive on getGalleyDetailLive and are turned into an
 * ordered list of image URLs for BigImageViewActivity.
 */
package com.obriren.shuangying.ui.result;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseViewModelActivity;
import app.databinding.LayoutGalleryItemBinding;
import app.databinding.RefreshListBaseBinding;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.JxfGallery;
import com.obriren.shuangying.bean.JxfGalleryDetail;
import com.obriren.shuangying.http.DataViewModel;
import com.obriren.shuangying.ui.common.BigImageViewActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResultActivity extends BaseViewModelActivity<DataViewModel, RefreshListBaseBinding> {
    public static final Launcher Companion = new Launcher(null);
    /**
     * Starts empty and is filled only by onGalleryLoaded; each item view is bound through its
     * data-binding layout.
     */
    public final BaseQuickAdapter<JxfGallery, BaseDataBindingHolder<LayoutGalleryItemBinding>> galleryAdapter = new BaseQuickAdapter<JxfGallery, BaseDataBindingHolder<LayoutGalleryItemBinding>>(R.layout.layout_gallery_item) {
        public static final void onItemClick(ResultActivity activity, JxfGallery item, View view) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(item, "item");
            // Only sends the request; the images come back on getGalleyDetailLive and are handled
            // by onGalleryDetailLoaded.
            activity.getViewModel().getGalleyDetail(item.getId());
        }

        @Override
        public void convert(BaseDataBindingHolder<LayoutGalleryItemBinding> holder, JxfGallery item) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(item, "item");
            LayoutGalleryItemBinding itemBinding = holder.getDataBinding();
            // If the holder has no binding the item is not bound, but the click listener is still
            // set below.
            if (itemBinding != null) {
                itemBinding.setItem(item);
            }
            View itemView = holder.itemView;
            // The listener is set again on every bind so a recycled view opens the item it now
            // shows.
            itemView.setOnClickListener(view -> onItemClick(ResultActivity.this, item, view));
        }
    };

    public static final void onGalleryLoaded(ResultActivity activity, List it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        SmartRefreshLayout smartRefreshLayout = activity.getBinding().refreshLayout;
        Intrinsics.checkNotNullExpressionValue(smartRefreshLayout, "getBinding().refreshLayout");
        // Stops the refresh or load-more animation, whichever started the request, before the data
        // changes.
        activity.finishSmartRefresh(smartRefreshLayout);
        // Page 1 means a first load or a refresh, so old items are dropped; e.g. after two
        // load-mores pageIndex is 3 and the new items are appended.
        if (activity.getViewModel().getPageIndex() == 1) {
            activity.getGalleryAdapter().getData().clear();
        }
        BaseQuickAdapter<JxfGallery, BaseDataBindingHolder<LayoutGalleryItemBinding>> quickAdapter = activity.getGalleryAdapter();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        quickAdapter.addData(it);
    }

    public static final void onGalleryDetailLoaded(ResultActivity activity, List it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // URLs keep the order of the detail list; an empty list still opens the viewer, with no
        // paths.
        ArrayList<String> paths = new ArrayList<>();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Iterator iterator = it.iterator();
        while (iterator.hasNext()) {
            paths.add(((JxfGalleryDetail) iterator.next()).getImageUrl());
        }
        BigImageViewActivity.Companion.start(activity.getAppContext(), paths);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_result;
    }

    public final BaseQuickAdapter<JxfGallery, BaseDataBindingHolder<LayoutGalleryItemBinding>> getGalleryAdapter() {
        return this.galleryAdapter;
    }

    @Override
    public void loadData() {
        // The fetch uses whatever pageIndex the view model holds, so callers set it before calling
        // this.
        getViewModel().getGalley();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("成果");
        RefreshListBaseBinding binding = getBinding();
        // Two-column grid of gallery items.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getAppContext(), 2));
        binding.recyclerView.setAdapter(getGalleryAdapter());
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                // Resetting to page 1 makes onGalleryLoaded clear the current items before adding
                // the new ones.
                ResultActivity.this.getViewModel().setPageIndex(1);
                ResultActivity.this.loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                // Moves to the next page, e.g. 2 becomes 3, and its items are appended.
                ResultActivity.this.getViewModel().setPageIndex(ResultActivity.this.getViewModel().getPageIndex() + 1);
                ResultActivity.this.loadData();
            }
        });
        // Page results and detail results come back through separate LiveData streams observed
        // here.
        getViewModel().getGalleyLive().observe(this, list -> onGalleryLoaded(this, list));
        getViewModel().getGalleyDetailLive().observe(this, list -> onGalleryDetailLoaded(this, list));
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ResultActivity.class);
            context.startActivity(intent);
        }
    }
}
