/*
 * Tests the news search screen and its stored history. search types a keyword, presses search, and
 * waits until the result live data holds a new list, the results are shown, and the adapter has
 * the expected non-empty row count. history reads the stored searchKey string, where terms are
 * joined with a bar.
 */
package com.obriren.shuangying.ui.home;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obriren.mv.utils.PreferenceHelper;
import com.obriren.shuangying.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.List;

import app.databinding.SearchBaseBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    private static SearchActivity open() {
        SearchActivity.Companion.launch(Robolectric.buildActivity(Activity.class).get());
        return Host.open(Host.nextStarted(1000));
    }

    private static String history() {
        return PreferenceHelper.getInstance().getString("searchKey", "");
    }

    private static void search(SearchActivity search, String key, int rows) {
        // The earlier live-data value is kept, so the wait passes only once this search has posted
        // a new result, not on the rows left over from the previous one.
        Object before = search.getViewModel().getCollectedNewsLive().getValue();
        search.getBinding().etKeyword.setText(key);
        search.getBinding().searchButton.performClick();
        assertTrue(Host.idleUntil(() -> search.getViewModel().getCollectedNewsLive().getValue() != before
                && search.getBinding().refreshLayout.getVisibility() == View.VISIBLE
                && search.searchAdapter.getData().size() == rows && !search.searchAdapter.getData().isEmpty(), 10000));
    }

    @Test
    public void searchStoresTheTermShowsResultsAndALabelSearchesItsText() {
        SearchActivity search = open();
        SearchBaseBinding b = search.getBinding();
        assertEquals(View.VISIBLE, b.noSearchText.getVisibility());
        assertEquals(View.GONE, b.searchHistoryLayout.getVisibility());
        search(search, "技术前沿", 3);
        assertEquals("技术前沿", history());
        assertEquals(View.GONE, b.noSearchText.getVisibility());
        // The back button's parent holds a single text, so a touch where that word lies must reach
        // the button and finish the screen.
        assertEquals(List.of("返回"), Host.texts((View) b.searchBack.getParent()));
        Host.touch(b.searchBack); // a finger on the word reaches the back button beneath
        assertTrue(search.isFinishing());

        // A second open reads the stored history and shows one label per term. Clicking a label
        // fills the keyword box and searches it without storing the term twice.
        search = open();
        b = search.getBinding();
        assertEquals(View.VISIBLE, b.searchHistoryLayout.getVisibility());
        assertEquals("技术前沿", ((TextView) b.labels.getChildAt(0)).getText().toString());
        b.labels.getChildAt(0).performClick();
        SearchActivity shown = search;
        assertTrue(Host.idleUntil(() -> shown.searchAdapter.getData().size() == 3, 10000));
        assertEquals("技术前沿", b.etKeyword.getText().toString());
        assertEquals("技术前沿", history());
    }

    @Test
    public void historyKeepsEachTermOnceAndClearingEmptiesIt() {
        SearchActivity search = open();
        search(search, "技术前沿", 3);
        search(search, "案例分析", 3);
        search(search, "技术前沿", 3);
        // Repeating a term does not add it again: three searches leave two terms, with the first
        // term still first.
        assertEquals("技术前沿|案例分析", history());
        assertEquals(2, search.getBinding().labels.getChildCount());
        search.getBinding().cleanHistoryText.performClick();
        assertEquals(View.GONE, search.getBinding().searchHistoryLayout.getVisibility());
        assertEquals(View.VISIBLE, search.getBinding().noSearchText.getVisibility());
        assertEquals("", history());
        search(search, " ", 10); // a blank keyword is not stored; the search still runs
        assertEquals("", history());
        search(search, "安全知识", 3);
        assertEquals("安全知识", history());
    }

    @Test
    public void loadMoreAppendsAndNoResultShowsTheEmptyView() {
        SearchActivity search = open();
        search(search, "行业动态", 10);
        // Load more appends the second page for 20 rows. A search with no match must then empty
        // the adapter, show its empty view, and leave the footer not loading.
        Host.pull(search.getBinding().refreshLayout::autoLoadMore, () -> search.searchAdapter.getData().size() == 20);
        search.getBinding().etKeyword.setText("没有这条");
        search.getBinding().searchButton.performClick();
        assertTrue(Host.idleUntil(() -> search.searchAdapter.getData().isEmpty(), 10000));
        assertTrue(search.searchAdapter.hasEmptyView());
        assertFalse(search.getBinding().refreshLayout.isLoading());
    }
}
