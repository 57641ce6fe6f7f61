/*
 * Shows a paged list of news items for one category, which is passed as the "jxfClassBean" extra.
 * loadData asks the view model for that category's news at the page index the view model holds.
 * Pull-to-refresh resets the index to 1 and load-more increments it, and both then call loadData
 * again. Results arrive through getCollectedNewsLive into onNewsListChanged, which stops the
 * refresh animation, clears the adapter for page 1 and then appends. Tapping a row opens
 * NewsDetailActivity with isEquipment left false.
 */
package com.obriren.shuangying.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.JxfClassBean;
import com.obriren.shuangying.bean.JxfNewsBean;
import com.obriren.shuangying.http.DataViewModel;

import app.databinding.NewsListBinding;
import app.databinding.LayoutHomeNewsItemBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseViewModelActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * 咨询列表页面
 *
 */

public final class NewsListActivity extends BaseViewModelActivity<DataViewModel, NewsListBinding> {

    @NotNull
    public static final Launcher Companion = new Launcher(null);

    /**
     * Reads the category once, on first use. Both initView (title) and loadData (id) depend on it.
     */
    @NotNull
    public final Lazy classBeanLazy = LazyKt.lazy(new ClassBeanExtractor());

    /**
     * Binds each JxfNewsBean to a row layout through data binding and makes the whole row
     * clickable.
     */
    @NotNull
    public final BaseQuickAdapter<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> adapter =
            new BaseQuickAdapter<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>>(
                    R.layout.layout_home_news_item) {

                // Mask 4 makes the detail screen use its default isEquipment value of false.
                public static final void onItemClick(NewsListActivity newsListActivity, JxfNewsBean newsBean, View it) {
                    NewsDetailActivity.Companion.launch$default(NewsDetailActivity.Companion, newsListActivity.getAppContext(), newsBean, false, 4, null);
                }

                @Override
                public void convert(@NotNull BaseDataBindingHolder<LayoutHomeNewsItemBinding> baseDataBindingHolder, @NotNull JxfNewsBean newsBean) {
                    LayoutHomeNewsItemBinding layoutHomeNewsItemBinding = baseDataBindingHolder.getDataBinding();
                    // The holder's binding can be null, so the item is set only when a binding
                    // exists.
                    if (layoutHomeNewsItemBinding != null) {
                        layoutHomeNewsItemBinding.setItem(newsBean);
                    }
                    // The listener is set again on every bind, so a recycled row always opens the
                    // item it currently shows.
                    baseDataBindingHolder.itemView.setOnClickListener(v -> onItemClick(NewsListActivity.this, newsBean, v));
                }
            };

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_list;
    }

    public final BaseQuickAdapter<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> getAdapter() {
        return adapter;
    }

    public final JxfClassBean getClassBean() {
        return (JxfClassBean) classBeanLazy.getValue();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The page comes from view-model state rather than an argument, so callers must set the
        // page index before calling this.
        getViewModel().getNewsByClass(getClassBean().getId());
    }

    @Override
    public void initView() {
        super.initView();
        // The first read of the category happens here, and checkNotNull in the extractor throws if
        // the extra is absent.
        setTitleText(getClassBean().getTitle());
        NewsListBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        binding.recyclerView.setAdapter(getAdapter());
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                DataViewModel model = NewsListActivity.this.getViewModel();
                // Going back to page 1 makes onNewsListChanged clear the list before adding, so a
                // refresh replaces the rows instead of duplicating them.
                model.setPageIndex(1);
                NewsListActivity.this.loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                DataViewModel model = NewsListActivity.this.getViewModel();
                // Moving from page 2, for example, sets the index to 3 and fetches page 3, and
                // those items are appended.
                model.setPageIndex(model.getPageIndex() + 1);
                NewsListActivity.this.loadData();
            }
        });
        // Both the first load and every refresh or load-more response pass through this observer.
        getViewModel().getCollectedNewsLive().observe(this, list -> onNewsListChanged(this, list));
    }

    public final class ClassBeanExtractor extends Lambda<JxfClassBean> implements Function0<JxfClassBean> {
        public ClassBeanExtractor() {
            super(0);
        }
        @Override
        public JxfClassBean invoke() {
            Parcelable parcelableExtra = getIntent().getParcelableExtra("jxfClassBean");
            Intrinsics.checkNotNull(parcelableExtra);
            return (JxfClassBean) parcelableExtra;
        }
    }

    /**
     * Stops whichever refresh or load-more animation is running, then applies the paging rule. On
     * page 1 the old rows are cleared before the new list is added; on later pages the new list is
     * appended.
     */
    public static final void onNewsListChanged(NewsListActivity newsListActivity, List list) {
        SmartRefreshLayout refreshLayout = newsListActivity.getBinding().refresh;
        newsListActivity.finishSmartRefresh(refreshLayout);
        if (newsListActivity.getViewModel().getPageIndex() == 1) {
            newsListActivity.adapter.getData().clear();
        }
        BaseQuickAdapter<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> newsAdapter = newsListActivity.adapter;
        newsAdapter.addData(list);
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts the category on the intent under the key that ClassBeanExtractor reads.
         */
        public final void launch(@NotNull Context context, @NotNull JxfClassBean jxfClassBean) {
            Intent intent = new Intent(context, NewsListActivity.class);
            intent.putExtra("jxfClassBean", jxfClassBean);
            context.startActivity(intent);
        }
    }
}
