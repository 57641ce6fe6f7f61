/*
 * Runs keyword searches over news and keeps a search history. The history is one preference
 * string, "searchKey", with entries joined by "|"; it is mirrored in the searchKey field and shown
 * as labels. The search button stores a new trimmed keyword, resets the page to 1 and calls
 * performSearch, which sends the input box text to the view model. Tapping a history label fills
 * the box and searches without changing the history. Results arrive through getCollectedNewsLive
 * into onResultChanged. Three panels are used: history, the no-history text and the results. Each
 * state set below shows just one of them.
 */
package com.obriren.shuangying.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.text.StringsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obriren.mv.utils.PreferenceHelper;
import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.JxfNewsBean;
import com.obriren.shuangying.http.DataViewModel;

import app.databinding.LayoutHomeNewsItemBinding;
import app.databinding.SearchBaseBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseViewModelActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 搜索
 *
 */
public final class SearchActivity extends BaseViewModelActivity<DataViewModel, SearchBaseBinding> {

    @NotNull
    public static final Launcher Companion = new Launcher(null);

    @NotNull
    public final BaseQuickAdapter<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> searchAdapter =
            new BaseQuickAdapter<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>>(
                    R.layout.layout_home_news_item) {

                public static final void onItemClick(SearchActivity searchActivity, JxfNewsBean newsBean, View it) {
                    NewsDetailActivity.Companion.launch$default(NewsDetailActivity.Companion, searchActivity.getAppContext(), newsBean, false, 4, null);
                }

                @Override
                public void convert(@NotNull BaseDataBindingHolder<LayoutHomeNewsItemBinding> baseDataBindingHolder, @NotNull JxfNewsBean newsBean) {
                    LayoutHomeNewsItemBinding layoutHomeNewsItemBinding = baseDataBindingHolder.getDataBinding();
                    if (layoutHomeNewsItemBinding != null) {
                        layoutHomeNewsItemBinding.setItem(newsBean);
                    }
                    baseDataBindingHolder.itemView.setOnClickListener(v -> onItemClick(SearchActivity.this, newsBean, v));
                }
            };

    /**
     * Copy of the stored history string. It is reloaded from preferences before each change, so
     * appends build on what is stored rather than on stale state.
     */
    public String searchKey = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Splits the stored string on "|" with no limit. For example, "yoga|run" becomes the labels
     * yoga and run.
     */
    public final void loadHistory() {
        String history = PreferenceHelper.getInstance().getString("searchKey", "");
        searchKey = history;
        List<String> list = StringsKt.split(history, new String[]{"|"}, false, 0);
        getBinding().labels.setLabels(list);
    }

    public final BaseQuickAdapter<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> getAdapter() {
        return searchAdapter;
    }

    public final void performSearch() {
        // Sends the box text without trimming it, unlike the trimmed text kept in history. Callers
        // set the page index before calling this.
        String text = String.valueOf(getBinding().etKeyword.getText());
        getViewModel().searchData(text);
    }

    @Override
    public void loadData() {
        super.loadData();
        String history = PreferenceHelper.getInstance().getString("searchKey", "");
        searchKey = history;
        // With no stored history only the no-history text is shown; otherwise the history labels
        // are shown. In both cases the results list stays hidden until a response arrives.
        if (TextUtils.isEmpty(history)) {
            getBinding().searchHistoryLayout.setVisibility(View.GONE);
            getBinding().noSearchText.setVisibility(View.VISIBLE);
            getBinding().refreshLayout.setVisibility(View.GONE);
        } else {
            getBinding().searchHistoryLayout.setVisibility(View.VISIBLE);
            getBinding().noSearchText.setVisibility(View.GONE);
            getBinding().refreshLayout.setVisibility(View.GONE);
            loadHistory();
        }

        getBinding().searchBack.setOnClickListener(v -> finish());

        // Copies the label text into the input box and restarts at page 1, so the results replace
        // any earlier ones.
        getBinding().labels.setOnLabelClickListener((view, data, position) -> {
            SearchBaseBinding searchBaseBinding = getBinding();
            searchBaseBinding.etKeyword.setText(((TextView) view).getText().toString());
            getViewModel().setPageIndex(1);
            performSearch();
        });

        getBinding().searchButton.setOnClickListener(v -> {
            // The preference is re-read here so the duplicate check and the append use the current
            // stored history.
            String historyKey = PreferenceHelper.getInstance().getString("searchKey", "");
            searchKey = historyKey;
            List<String> historyList = StringsKt.split(historyKey, new String[]{"|"}, false, 0);
            String currentText = StringsKt.trim(String.valueOf(getBinding().etKeyword.getText())).toString();
            // The check is an exact match against the trimmed text. With history "yoga|run",
            // typing " run " trims to "run", which is already present, so nothing is stored.
            // Typing "swim" stores "yoga|run|swim". The first entry gets no leading separator.
            if (!historyList.contains(currentText)) {
                if (TextUtils.isEmpty(searchKey)) {
                    searchKey = currentText;
                } else {
                    searchKey = searchKey + "|" + currentText;
                }
                PreferenceHelper.getInstance().putString("searchKey", searchKey);
                loadHistory();
            }
            // The search runs whether or not the keyword was new to the history.
            getViewModel().setPageIndex(1);
            performSearch();
        });

        // Clears the stored history and switches to the no-history text. The labels are rebuilt
        // only when loadHistory runs next.
        getBinding().cleanHistoryText.setOnClickListener(v -> {
            getBinding().searchHistoryLayout.setVisibility(View.GONE);
            getBinding().noSearchText.setVisibility(View.VISIBLE);
            getBinding().refreshLayout.setVisibility(View.GONE);
            PreferenceHelper.getInstance().putString("searchKey", "");
        });

        SearchBaseBinding dataBinding = getBinding();
        dataBinding.listView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        dataBinding.listView.setAdapter(getAdapter());
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                DataViewModel model = getViewModel();
                // Page 1 makes onResultChanged clear the old results before adding the new ones.
                model.setPageIndex(1);
                performSearch();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                DataViewModel model = getViewModel();
                // Load-more asks for the next page of the text currently in the box. That text may
                // differ from the keyword that produced the current results.
                model.setPageIndex(model.getPageIndex() + 1);
                performSearch();
            }
        });
        // Every search response, whatever triggered it, passes through this observer.
        getViewModel().getCollectedNewsLive().observe(this, list -> onResultChanged(this, list));
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * No extras are needed, because the history comes from preferences and the keyword comes
         * from the input box.
         */
        public final void launch(@NotNull Context context) {
            context.startActivity(new Intent(context, SearchActivity.class));
        }
    }

    /**
     * Any response switches the screen to the results panel and stops the refresh animation, then
     * applies the paging rule. On page 1 the old results are cleared first; later pages are
     * appended.
     */
    public static final void onResultChanged(SearchActivity searchActivity, List list) {
        searchActivity.getBinding().searchHistoryLayout.setVisibility(View.GONE);
        searchActivity.getBinding().noSearchText.setVisibility(View.GONE);
        searchActivity.getBinding().refreshLayout.setVisibility(View.VISIBLE);
        SmartRefreshLayout refreshLayout = searchActivity.getBinding().refreshLayout;
        searchActivity.finishSmartRefresh(refreshLayout);
        if (searchActivity.getViewModel().getPageIndex() == 1) {
            searchActivity.searchAdapter.getData().clear();
        }
        BaseQuickAdapter<JxfNewsBean, BaseDataBindingHolder<LayoutHomeNewsItemBinding>> resultAdapter = searchActivity.searchAdapter;
        resultAdapter.addData(list);
        // The empty view is set only when the adapter holds no items after the append, for example
        // when page 1 returns nothing.
        if (searchActivity.searchAdapter.getData().size() == 0) {
            searchActivity.searchAdapter.setEmptyView(R.layout.layout_empty_view);
        }
    }
}
