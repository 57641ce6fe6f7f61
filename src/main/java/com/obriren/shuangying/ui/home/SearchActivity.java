package com.obriren.shuangying.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import bc.o_2;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obriren.mv.utils.PreferenceHelper;
import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.JxfNewsBean;
import com.obriren.shuangying.http.DataViewModel;

import app.databinding.LayoutHomeNewsItemBinding;
import app.databinding.SearchBaseBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import s7.h_2;

import app.base.BaseActivity2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Sousuo
 *
 */
public final class SearchActivity extends BaseActivity2<DataViewModel, SearchBaseBinding> {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final q3.a_2<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> searchAdapter =
            new q3.a_2<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>>(
                    R.layout.layout_home_news_item, null, 2, null) {

                public static final void onItemClick(SearchActivity searchActivity, JxfNewsBean newsBean, View it) {
                    NewsDetailActivity.Companion.launch$default(NewsDetailActivity.Companion, searchActivity.getContext(), newsBean, false, 4, null);
                }

                @Override
                public void g(@NotNull BaseDataBindingHolder<LayoutHomeNewsItemBinding> baseDataBindingHolder, @NotNull JxfNewsBean newsBean) {
                    LayoutHomeNewsItemBinding layoutHomeNewsItemBinding = baseDataBindingHolder.getDataBinding();
                    if (layoutHomeNewsItemBinding != null) {
                        layoutHomeNewsItemBinding.setNews(newsBean);
                    }
                    final SearchActivity searchActivity = SearchActivity.this;
                    baseDataBindingHolder.itemView.setOnClickListener(v -> onItemClick(searchActivity, newsBean, v));
                }
            };

    /**
     * A copy of the stored history: one string of terms joined by "|". An empty string means there
     * is no history.
     */
    public String searchKey = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    public final void loadHistory() {
        String string = PreferenceHelper.getInstance().getString("searchKey", "");
        searchKey = string;
        List<String> list = o_2.R(string, new String[]{"|"}, false, 0, 6, null);
        getMDataBinding().labelsView.setLabels(list);
    }

    public final q3.a_2<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> getAdapter() {
        return searchAdapter;
    }

    public final void performSearch() {
        String text = String.valueOf(getMDataBinding().searchEdit.getText());
        getViewModel().searchData(text);
    }

    @Override
    public void loadData() {
        super.loadData();
        // At start only the history panel or the empty-history note is visible. The results area
        // stays hidden until onResultChanged runs.
        String string = PreferenceHelper.getInstance().getString("searchKey", "");
        searchKey = string;
        if (TextUtils.isEmpty(string)) {
            getMDataBinding().historyLayout.setVisibility(8);
            getMDataBinding().noHistoryLayout.setVisibility(0);
            getMDataBinding().refresh.setVisibility(8);
        } else {
            getMDataBinding().historyLayout.setVisibility(0);
            getMDataBinding().noHistoryLayout.setVisibility(8);
            getMDataBinding().refresh.setVisibility(8);
            loadHistory();
        }

        getMDataBinding().back.setOnClickListener(v -> finish());

        // A label tap copies its text into the box and searches from page 1. Stored history is
        // left unchanged.
        getMDataBinding().labelsView.setOnLabelClickListener((view, data, position) -> {
            SearchBaseBinding searchBaseBinding = getMDataBinding();
            searchBaseBinding.searchEdit.setText(((TextView) view).getText().toString());
            getViewModel().setPageIndex(1);
            performSearch();
        });

        getMDataBinding().searchButton.setOnClickListener(v -> {
            // The preference is read again here instead of reusing searchKey, so a history cleared
            // since start-up is seen as empty.
            String historyKey = PreferenceHelper.getInstance().getString("searchKey", "");
            searchKey = historyKey;
            List<String> historyList = o_2.R(historyKey, new String[]{"|"}, false, 0, 6, null);
            String currentText = o_2.d0(String.valueOf(getMDataBinding().searchEdit.getText())).toString();
            // A term already in the history is not stored a second time, but the search still
            // runs. Example: with "a|b" stored, "c" gives "a|b|c" and "b" leaves "a|b".
            if (!historyList.contains(currentText)) {
                // With empty history the term is stored alone, so the string never starts with
                // "|".
                if (TextUtils.isEmpty(searchKey)) {
                    searchKey = currentText;
                } else {
                    searchKey = searchKey + "|" + currentText;
                }
                PreferenceHelper.getInstance().putString("searchKey", searchKey);
                loadHistory();
            }
            getViewModel().setPageIndex(1);
            performSearch();
        });

        // Hides both the history and the results and stores an empty string. The next search press
        // starts a new history because it reads the preference again.
        getMDataBinding().clearHistory.setOnClickListener(v -> {
            getMDataBinding().historyLayout.setVisibility(8);
            getMDataBinding().noHistoryLayout.setVisibility(0);
            getMDataBinding().refresh.setVisibility(8);
            PreferenceHelper.getInstance().putString("searchKey", "");
        });

        SearchBaseBinding dataBinding = getMDataBinding();
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.recyclerView.setAdapter(getAdapter());
        dataBinding.refresh.H(new h_2() {
            @Override
            public void g(p7.f_2 refreshLayout) {
                DataViewModel model = getViewModel();
                model.setPageIndex(1);
                performSearch();
            }

            @Override
            public void c(p7.f_2 refreshLayout) {
                // Increments first so the next search asks for the following page, and existing
                // results are kept.
                DataViewModel model = getViewModel();
                model.setPageIndex(model.getPageIndex() + 1);
                performSearch();
            }
        });
        // Search results arrive through getCollectedNewsLive, and every value switches the screen
        // to the results view.
        getViewModel().getCollectedNewsLive().observe(this, list -> onResultChanged(this, list));
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(@NotNull Context context) {
            context.startActivity(new Intent(context, SearchActivity.class));
        }
    }

    /**
     * Any delivered list hides both history panels, even an empty one. After page 1 is cleared and
     * the list added, an empty adapter gets the empty layout.
     */
    public static final void onResultChanged(SearchActivity searchActivity, List list) {
        searchActivity.getMDataBinding().historyLayout.setVisibility(8);
        searchActivity.getMDataBinding().noHistoryLayout.setVisibility(8);
        searchActivity.getMDataBinding().refresh.setVisibility(0);
        SmartRefreshLayout refreshLayout = searchActivity.getMDataBinding().refresh;
        searchActivity.finishRefresh(refreshLayout);
        if (searchActivity.getViewModel().getPageIndex() == 1) {
            searchActivity.searchAdapter.n().clear();
        }
        q3.a_2<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> resultAdapter = searchActivity.searchAdapter;
        resultAdapter.c(list);
        if (searchActivity.searchAdapter.n().size() == 0) {
            searchActivity.searchAdapter.G(R.layout.layout_empty_view);
        }
    }
}
