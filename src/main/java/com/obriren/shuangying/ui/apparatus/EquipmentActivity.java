package com.obriren.shuangying.ui.apparatus;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity2;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.JxfEquipmentBean;
import com.obriren.shuangying.bean.JxfNewsBean;
import com.obriren.shuangying.http.DataViewModel;
import com.obriren.shuangying.ui.home.NewsDetailActivity;

import app.databinding.LayoutHomeNewsItemBinding;
import app.databinding.RecyclerRefreshBaseBinding;

import java.util.List;

import jb.f_2;

import s7.h_2;

import ub.a_2;

import vb.g_2;
import vb.j_2;
import vb.k_2;

/**
 * 仪器设备详情
 */
public final class EquipmentActivity extends BaseActivity2<DataViewModel, RecyclerRefreshBaseBinding> {
    public static final Companion Companion = new Companion(null);

    public final jb.e_2 equipmentLazy = f_2.a(new EquipmentExtractor());

    public final q3.a_2<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> newsAdapter;

    /**
     * Stops the refresh indicator first, whatever the page. Page 1 means a fresh refresh, so the
     * old rows are dropped before the new ones are added. Later pages add to the rows already
     * shown.
     */
    public static final void onNewsLoaded(EquipmentActivity equipmentActivity, List<JxfNewsBean> it) {
        j_2.e(equipmentActivity, "this$0");
        SmartRefreshLayout smartRefreshLayout = equipmentActivity.getBinding().refreshLayout;
        j_2.d(smartRefreshLayout, "mDataBinding.refresh");
        equipmentActivity.finishRefresh(smartRefreshLayout);
        if (equipmentActivity.getViewModel().getPageIndex() == 1) {
            equipmentActivity.getNewsAdapter().n().clear();
        }
        q3.a_2<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> newsAdapter = equipmentActivity.getNewsAdapter();
        j_2.d(it, "it");
        newsAdapter.c(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment;
    }

    /**
     * Every row uses layout_home_news_item and is bound to its JxfNewsBean. Clicking a row opens
     * NewsDetailActivity for that item.
     */
    public EquipmentActivity() {
        final int layoutId = R.layout.layout_home_news_item;

        this.newsAdapter = new q3.a_2<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>>(layoutId, null, 2, null) {

            @Override
            public void g(BaseDataBindingHolder<LayoutHomeNewsItemBinding> baseDataBindingHolder, final JxfNewsBean item) {
                j_2.e(baseDataBindingHolder, "holder");
                j_2.e(item, "item");
                LayoutHomeNewsItemBinding itemBinding = baseDataBindingHolder.a();
                if (itemBinding != null) {
                    itemBinding.setItem(item);
                }
                View view = baseDataBindingHolder.itemView;
                final EquipmentActivity equipmentActivity = EquipmentActivity.this;
                // A new listener is set on each bind. A reused row view then always opens the item
                // it shows now, not the one it showed before.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view2) {
                        onItemClicked(equipmentActivity, item, view2);
                    }
                });
            }

            public static final void onItemClicked(EquipmentActivity equipmentActivity, JxfNewsBean item, View it) {
                j_2.e(equipmentActivity, "this$0");
                j_2.e(item, "$item");
                NewsDetailActivity.Companion.start(equipmentActivity.getContext(), item, true);
            }
        };
    }

    public final q3.a_2<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> getNewsAdapter() {
        return this.newsAdapter;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }

        /**
         * Puts the bean into the intent under the key "equipment". EquipmentExtractor reads the
         * same key, so the two keys must stay equal.
         */
        public final void start(Context context, JxfEquipmentBean equipment) {
            j_2.e(context, "context");
            j_2.e(equipment, "equipment");
            Intent intent = new Intent(context, EquipmentActivity.class);
            intent.putExtra("equipment", equipment);
            context.startActivity(intent);
        }
    }

    /**
     * The value comes from equipmentLazy, which EquipmentExtractor builds from the "equipment"
     * extra. The activity must be opened through Companion.start, or an equal intent.
     */
    public final JxfEquipmentBean getEquipment() {
        return (JxfEquipmentBean) this.equipmentLazy.getValue();
    }

    public final class EquipmentExtractor extends k_2<JxfEquipmentBean> implements a_2<JxfEquipmentBean> {
        private EquipmentExtractor() {
            super(0);
        }

        @Override
        public final JxfEquipmentBean d() {
            Parcelable parcelableExtra = EquipmentActivity.this.getIntent().getParcelableExtra("equipment");
            j_2.c(parcelableExtra);
            j_2.d(parcelableExtra, "intent.getParcelableExtra(\"equipment\")!!");
            return (JxfEquipmentBean) parcelableExtra;
        }
    }

    /**
     * Loads the page the view model holds now. The refresh handlers set that page index before
     * they call this.
     */
    @Override
    public void loadData() {
        getViewModel().getEquipmentInfo(getEquipment().getId());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getEquipment().getName());
        RecyclerRefreshBaseBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(getNewsAdapter());
        // c moves the page index up by one and loads more. g sets the index back to 1 and reloads,
        // so onNewsLoaded replaces the list.
        binding.refreshLayout.H(new h_2() {
            @Override
            public void c(p7.f_2 refreshLayout) {
                j_2.e(refreshLayout, "refreshLayout");
                EquipmentActivity.this.getViewModel().setPageIndex(EquipmentActivity.this.getViewModel().getPageIndex() + 1);
                EquipmentActivity.this.loadData();
            }

            @Override
            public void g(p7.f_2 refreshLayout) {
                j_2.e(refreshLayout, "refreshLayout");
                EquipmentActivity.this.getViewModel().setPageIndex(1);
                EquipmentActivity.this.loadData();
            }
        });
        // Each news result goes to onNewsLoaded, which decides to replace or add to the list by
        // the page index.
        getViewModel().getEquipmentNewsLive().g(this, list -> onNewsLoaded(EquipmentActivity.this, list));
    }
}
