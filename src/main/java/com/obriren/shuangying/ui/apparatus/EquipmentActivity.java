/*
 * Shows one piece of equipment and a pageable list of news rows under its name. The caller starts
 * it through Companion.start, which stores a JxfEquipmentBean under "equipment"; getEquipment
 * reads that bean back lazily for the title and for the id sent to the view model. News lists
 * posted to the view model's equipment-news LiveData go through onNewsLoaded into newsAdapter.
 * Pull-to-refresh and load-more both change the view model's page index before calling loadData,
 * and that index decides whether a delivered list replaces or extends the rows.
 */
package com.obriren.shuangying.ui.apparatus;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseViewModelActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.JxfEquipmentBean;
import com.obriren.shuangying.bean.JxfNewsBean;
import com.obriren.shuangying.http.DataViewModel;
import com.obriren.shuangying.ui.home.NewsDetailActivity;

import app.databinding.LayoutHomeNewsItemBinding;
import app.databinding.RecyclerRefreshBaseBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 仪器设备详情
 */
public final class EquipmentActivity extends BaseViewModelActivity<DataViewModel, RecyclerRefreshBaseBinding> {
    /**
     * Shared launcher instance; the marker constructor only delegates to the no-argument one.
     */
    public static final Launcher Companion = new Launcher(null);

    /**
     * The extra is read on first use, which is inside initView or loadData, once the intent is
     * attached; a missing extra fails there rather than at construction.
     */
    public final Lazy equipmentLazy = LazyKt.lazy(new EquipmentExtractor());

    /**
     * Built in the constructor and bound to the recycler in initView; onNewsLoaded edits its data
     * list directly.
     */
    public final BaseQuickAdapter<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> newsAdapter;

    /**
     * Ends the refresh or load-more animation before touching data, so the spinner stops even for
     * an empty list. Page 1 means a fresh load, so old rows are dropped first; on page 3 the new
     * rows are appended after those of pages 1 and 2. A null list fails the not-null check.
     */
    public static final void onNewsLoaded(EquipmentActivity equipmentActivity, List<JxfNewsBean> it) {
        Intrinsics.checkNotNullParameter(equipmentActivity, "equipmentActivity");
        SmartRefreshLayout smartRefreshLayout = equipmentActivity.getBinding().refreshLayout;
        Intrinsics.checkNotNullExpressionValue(smartRefreshLayout, "getBinding().refreshLayout");
        equipmentActivity.finishSmartRefresh(smartRefreshLayout);
        if (equipmentActivity.getViewModel().getPageIndex() == 1) {
            equipmentActivity.getNewsAdapter().getData().clear();
        }
        BaseQuickAdapter<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> newsAdapter = equipmentActivity.getNewsAdapter();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        newsAdapter.addData(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment;
    }

    public EquipmentActivity() {
        // Row layout whose generated binding is LayoutHomeNewsItemBinding, matching the holder
        // type.
        final int layoutId = R.layout.layout_home_news_item;

        this.newsAdapter = new BaseQuickAdapter<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>>(layoutId) {

            @Override
            public void convert(BaseDataBindingHolder<LayoutHomeNewsItemBinding> baseDataBindingHolder, final JxfNewsBean item) {
                Intrinsics.checkNotNullParameter(baseDataBindingHolder, "holder");
                Intrinsics.checkNotNullParameter(item, "item");
                LayoutHomeNewsItemBinding itemBinding = baseDataBindingHolder.getDataBinding();
                // With no data binding on the holder the row keeps its old contents but still gets
                // a fresh click listener.
                if (itemBinding != null) {
                    itemBinding.setItem(item);
                }
                View view = baseDataBindingHolder.itemView;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view2) {
                        onItemClicked(EquipmentActivity.this, item, view2);
                    }
                });
            }

            // Opens the detail screen for the tapped bean, using the activity's app context as the
            // starting context.
            public static final void onItemClicked(EquipmentActivity equipmentActivity, JxfNewsBean item, View it) {
                Intrinsics.checkNotNullParameter(equipmentActivity, "equipmentActivity");
                Intrinsics.checkNotNullParameter(item, "item");
                NewsDetailActivity.Companion.launch(equipmentActivity.getAppContext(), item, true);
            }
        };
    }

    public final BaseQuickAdapter<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> getNewsAdapter() {
        return this.newsAdapter;
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The bean goes in as a Parcelable under "equipment", the key EquipmentExtractor reads
         * back.
         */
        public final void start(Context context, JxfEquipmentBean equipment) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(equipment, "equipment");
            Intent intent = new Intent(context, EquipmentActivity.class);
            intent.putExtra("equipment", equipment);
            context.startActivity(intent);
        }
    }

    public final JxfEquipmentBean getEquipment() {
        return (JxfEquipmentBean) this.equipmentLazy.getValue();
    }

    public final class EquipmentExtractor extends Lambda<JxfEquipmentBean> implements Function0<JxfEquipmentBean> {
        private EquipmentExtractor() {
            super(0);
        }

        @Override
        public final JxfEquipmentBean invoke() {
            // The key must match Launcher.start; if the extra is absent, checkNotNull throws, so
            // the screen only works when launched with a bean.
            Parcelable parcelableExtra = EquipmentActivity.this.getIntent().getParcelableExtra("equipment");
            Intrinsics.checkNotNull(parcelableExtra);
            Intrinsics.checkNotNullExpressionValue(parcelableExtra, "intent.getParcelableExtra(\"equipment\")!!");
            return (JxfEquipmentBean) parcelableExtra;
        }
    }

    @Override
    public void loadData() {
        // No page number is passed here; onRefresh and onLoadMore set it on the view model before
        // calling this.
        getViewModel().getEquipmentInfo(getEquipment().getId());
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText(getEquipment().getName());
        RecyclerRefreshBaseBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        binding.recyclerView.setAdapter(getNewsAdapter());
        // onLoadMore moves the page index up by one and loads more. onRefresh sets the index back to 1
        // and reloads, so onNewsLoaded replaces the list.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                EquipmentActivity.this.getViewModel().setPageIndex(EquipmentActivity.this.getViewModel().getPageIndex() + 1);
                EquipmentActivity.this.loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
                EquipmentActivity.this.getViewModel().setPageIndex(1);
                EquipmentActivity.this.loadData();
            }
        });
        // Bound to the activity's lifecycle, so lists are delivered only while it is active and
        // the observer goes away with it.
        getViewModel().getEquipmentNewsLive().observe(this, list -> onNewsLoaded(EquipmentActivity.this, list));
    }
}
