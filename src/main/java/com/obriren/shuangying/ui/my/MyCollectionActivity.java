/*
 * Shows the user's collected news as a paged list with pull-to-refresh and load-more. The page
 * number lives in the view model: refresh resets it to 1, load-more adds 1, and both then call
 * loadData to fetch that page. Each result arrives through getCollectedNewsLive in updateList.
 * updateList ends the refresh state, clears the list when on page 1 and otherwise appends. When
 * the activity is started with isSelMode true, tapping an item posts it on the "selNews"
 * LiveDataBus channel and closes the screen instead of opening the news detail.
 */
package com.obriren.shuangying.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.obriren.mv.utils.LiveDataBus;
import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.JxfNewsBean;
import com.obriren.shuangying.http.DataViewModel;
import com.obriren.shuangying.ui.home.NewsDetailActivity;

import app.base.BaseViewModelActivity;
import app.databinding.ActivityMyCollectionBinding;
import app.databinding.LayoutHomeNewsItemBinding;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyCollectionActivity extends BaseViewModelActivity<DataViewModel, ActivityMyCollectionBinding> {
    public static final Launcher Companion = new Launcher(null);
    /**
     * Starts empty; its data is built up page by page in updateList.
     */
    public final BaseQuickAdapter<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> adapter = new CollectionAdapter();

    public final BaseQuickAdapter<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> getAdapter() {
        return this.adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    /**
     * Runs on every emission. For example, page 1 with 10 items gives a list of 10; then page 2
     * with 10 more gives 20; a refresh back to page 1 with 8 items clears the list and leaves 8.
     */
    public static final void updateList(MyCollectionActivity activity, List list) {
        SmartRefreshLayout refresh = activity.getBinding().refresh;
        Intrinsics.checkNotNullExpressionValue(refresh, "getBinding().refresh");
        // Handed the refresh layout before the list is touched, on every emission, including ones
        // that bring no items.
        activity.finishSmartRefresh(refresh);
        // The first page replaces whatever was loaded before
        if (activity.getViewModel().getPageIndex() == 1) {
            activity.adapter.getData().clear();
        }

        activity.adapter.addData(list);
        // The empty view is set only when the whole list is empty after adding, such as page 1
        // returning nothing; an empty later page leaves the earlier items showing.
        if (activity.adapter.getData().size() == 0) {
            activity.adapter.setEmptyView(R.layout.layout_empty_view);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Fetches whatever page the view model's pageIndex currently points at.
        getViewModel().getMyCollects();
    }


    @Override
    public void initView() {
        super.initView();


        setTitleText("我的收藏");


        ActivityMyCollectionBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        binding.recyclerView.setAdapter(this.getAdapter());

        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                DataViewModel model = MyCollectionActivity.this.getViewModel();
                // The page is advanced before fetching, so loadData requests the next page, and
                // updateList then appends it because pageIndex is no longer 1.
                model.setPageIndex(model.getPageIndex() + 1);
                MyCollectionActivity.this.loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes updateList clear the old items before adding fresh
                // ones.
                MyCollectionActivity.this.getViewModel().setPageIndex(1);
                MyCollectionActivity.this.loadData();
            }
        });
        getViewModel().getCollectedNewsLive().observe(this, list -> updateList(this, list));
    }

    private final class CollectionAdapter extends BaseQuickAdapter<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> {
        public static final void onItemClick(MyCollectionActivity activity, JxfNewsBean item, View view) {
            // In selection mode the chosen news goes back to the caller instead of being opened
            if (activity.getIntent().getBooleanExtra("isSelMode", false)) {
                LiveDataBus.getInstance().getChannel("selNews").postValue(item);
                activity.finish();
            } else {
                NewsDetailActivity.Companion.launch$default(NewsDetailActivity.Companion, activity.getAppContext(), item, false, 4, null);
            }
        }

        @Override
        public void convert(BaseDataBindingHolder<LayoutHomeNewsItemBinding> holder, JxfNewsBean item) {
            LayoutHomeNewsItemBinding binding = holder.getDataBinding();
            if (binding != null) {
                binding.setItem(item);
            }

            View itemView = holder.itemView;
            // Set again on each bind because rows are recycled, so the click always refers to the
            // row's current item.
            itemView.setOnClickListener(view -> onItemClick(MyCollectionActivity.this, item, view));
        }

        public CollectionAdapter() {
            super(R.layout.layout_home_news_item, null);
        }
    }

    public static final class Launcher {


        /**
         * Stores the flag under the "isSelMode" key that onItemClick reads to choose between
         * returning the item and opening it.
         */
        public final void start(Context context, boolean isSelMode) {
            Intent intent = new Intent(context, MyCollectionActivity.class);
            intent.putExtra("isSelMode", isSelMode);
            context.startActivity(intent);
        }

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
