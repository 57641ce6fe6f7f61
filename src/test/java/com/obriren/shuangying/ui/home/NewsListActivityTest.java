/*
 * Tests the class news list opened for one news class. setUp waits for the first page of 10 rows.
 * The tests then check the title, opening a row, and paging through the refresh layout with
 * Host.pull.
 */
package com.obriren.shuangying.ui.home;

import android.app.Activity;
import android.content.Intent;

import com.obriren.shuangying.Host;
import com.obriren.shuangying.bean.JxfClassBean;
import com.obriren.shuangying.bean.JxfNewsBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {
    private NewsListActivity list;

    @Before
    public void setUp() {
        Host.setUp();
        NewsListActivity.Companion.launch(Robolectric.buildActivity(Activity.class).get(), new JxfClassBean(null, 1, "", null, "行业动态"));
        list = Host.open(Host.nextStarted(1000));
        assertTrue(Host.idleUntil(() -> list.adapter.getData().size() == 10, 10000));
    }

    @Test
    public void classNewsWithTheClassTitleAndARowOpensItsDetail() {
        assertEquals("行业动态", list.getTvTitle().getText().toString());
        assertEquals("行业动态 第1期", list.adapter.getData().get(0).getTitle());
        // Position 2 is the third row, whose news id is 3. It opens as ordinary news, so
        // isEquipment must come back false even with true as the default.
        list.getBinding().recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = Host.nextStarted(1000);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, ((JxfNewsBean) detail.getParcelableExtra("gmNews")).getId());
        assertFalse(detail.getBooleanExtra("isEquipment", true));
    }

    @Test
    public void laterPagesAppendAndRefreshReplacesWithPageOne() {
        SmartRefreshLayout refresh = list.getBinding().refresh;
        // Pages hold up to 10 rows: page 2 brings the total to 20, page 3 adds the last 3 for 23,
        // and page 4 is empty.
        Host.pull(refresh::autoLoadMore, () -> list.adapter.getData().size() == 20);
        Host.pull(refresh::autoLoadMore, () -> list.adapter.getData().size() == 23);
        assertEquals("行业动态 第23期", list.adapter.getData().get(22).getTitle());
        // the empty page 4 still ends the loading indicator
        Host.pull(refresh::autoLoadMore, () -> list.getViewModel().getPageIndex() == 4 && !refresh.isLoading());
        assertEquals(23, list.adapter.getData().size());
        // Refresh goes back to page 1 and replaces the 23 rows with its 10, ending with the layout
        // idle.
        Host.pull(refresh::autoRefresh, () -> list.adapter.getData().size() == 10);
        assertEquals("行业动态 第1期", list.adapter.getData().get(0).getTitle());
        assertEquals(RefreshState.None, refresh.getState());
    }
}
