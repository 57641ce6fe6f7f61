/*
 * Tests the equipment screen's news list. setUp starts EquipmentActivity with one equipment item
 * as its extra and waits for three news rows. loaded is reused after load-more and refresh to wait
 * for a given row count with the refresh layout at rest.
 */
package com.obriren.shuangying.ui.apparatus;

import android.content.Intent;
import com.obriren.shuangying.Host;
import com.obriren.shuangying.bean.*;
import com.obriren.shuangying.ui.home.NewsDetailActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.time.Duration;
import java.util.List;

import static com.obriren.shuangying.ui.user.RegisterActivityTest.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EquipmentActivityTest {
    private EquipmentActivity eq;

    @Before
    public void setUp() {
        Host.setUp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EquipmentActivity.class)
                .putExtra("equipment", new JxfEquipmentBean(1, "/file/eq1.png", "数控机床"));
        eq = Robolectric.buildActivity(EquipmentActivity.class, intent).setup().get();
        assertTrue(loaded(3));
    }

    /** Waits, the clock running for the refresh animations, for a list of that size and the layout at rest. */
    private boolean loaded(int rows) {
        // Each check advances the activity looper by 50 ms, so the refresh header and footer
        // animations can run to their end and the layout's state can reach None.
        return until(() -> {
            shadowOf(eq.getMainLooper()).idleFor(Duration.ofMillis(50));
            List<?> list = eq.getViewModel().getEquipmentNewsLive().getValue();
            return list != null && list.size() == rows && eq.getBinding().refreshLayout.getState() == RefreshState.None;
        });
    }

    @Test
    public void titleIsTheEquipmentAndARowOpensItsNewsAsEquipmentNews() {
        assertEquals("数控机床", eq.getTvTitle().getText().toString());
        assertEquals(3, eq.getNewsAdapter().getData().size());
        eq.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = Host.nextStarted(1000);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The clicked row's news item is passed to the detail screen under gmNews, with
        // isEquipment set to true.
        assertEquals(eq.getNewsAdapter().getData().get(0).getId(), ((JxfNewsBean) detail.getParcelableExtra("gmNews")).getId());
        assertTrue(detail.getBooleanExtra("isEquipment", false));
    }

    @Test
    public void loadMoreAsksTheNextPageKeepingTheRowsAndRefreshReplacesThem() {
        eq.getBinding().refreshLayout.autoLoadMore();
        // Loading more asks for page 2, which puts an empty list in the live data, yet the adapter
        // keeps its three rows. Refreshing then resets the page index to 1, and three rows come
        // back.
        assertTrue(loaded(0));
        assertEquals(2, eq.getViewModel().getPageIndex());
        assertEquals(3, eq.getNewsAdapter().getData().size());
        eq.getBinding().refreshLayout.autoRefresh();
        assertTrue(loaded(3));
        assertEquals(1, eq.getViewModel().getPageIndex());
        assertEquals(3, eq.getNewsAdapter().getData().size());
    }
}
