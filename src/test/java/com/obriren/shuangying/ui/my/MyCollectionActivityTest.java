/*
 * Tests the collected-news screen for a user registered and logged in through DataViewModel. logIn
 * is also called from other tests, and it needs Host.setUp to have run because it talks to
 * Host.backend(). One test collects eleven news items and checks ten-per-page paging, a refresh
 * back to page 1, and that a row opens the news detail. The other test checks that the empty view
 * appears when nothing is collected.
 */
package com.obriren.shuangying.ui.my;

import android.app.Activity;
import android.content.Intent;

import com.obriren.shuangying.Host;
import com.obriren.shuangying.bean.JxfNewsBean;
import com.obriren.shuangying.http.DataViewModel;
import com.obriren.shuangying.ui.home.NewsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.login.LoginManager;
import backend.BackendServer;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    /** Registers and logs in a new user through the app's view model (returned for more calls). */
    public static DataViewModel logIn(String phone) {
        BackendServer backend = Host.backend();
        DataViewModel vm = new DataViewModel();
        // Requests a registration code. The wait that follows polls the backend until it has
        // issued a code for this phone, because register needs that code.
        vm.getPhoneCode(phone, true);
        Host.idleUntil(() -> backend.codeFor(phone) != null, 5000);
        vm.register(phone, "j15", backend.codeFor(phone), "pw6");
        // Any toast ends this wait, whether success or failure. A failed registration is caught by
        // the login assertion below.
        Host.idleUntil(() -> vm.getToastLive().getValue() != null, 5000);
        vm.login(phone, "pw6");
        assertTrue(Host.idleUntil(() -> vm.getUserLive().getValue() != null, 5000));
        // Saving the user makes the app treat it as logged in for screens opened afterwards.
        LoginManager.INSTANCE.saveUser(vm.getUserLive().getValue());
        return vm;
    }

    /**
     * Starts the screen from a plain activity with false as the start flag. It then waits until
     * the view model has published a collected-news value, which the empty test expects to be an
     * empty list.
     */
    private static MyCollectionActivity open() {
        MyCollectionActivity.Companion.start(Robolectric.buildActivity(Activity.class).setup().get(), false);
        MyCollectionActivity screen = Host.open(Host.nextStarted(1000));
        assertTrue(Host.idleUntil(() -> screen.getViewModel().getCollectedNewsLive().getValue() != null, 5000));
        return screen;
    }

    @Test
    public void collectedNewsPageInAndARowOpensTheNews() {
        DataViewModel vm = logIn("13900060101");
        // Collects ids 11 down to 1. The first row later opening news 11 shows the list comes back
        // in that order.
        for (int id = 11; id >= 1; id--) {
            // Clearing the toast first stops the previous success message from satisfying the next
            // wait.
            vm.getToastLive().setValue(null);
            vm.collectionNews(id);
            assertTrue(Host.idleUntil(() -> "收藏成功".equals(vm.getToastLive().getValue()), 5000));
        }
        MyCollectionActivity screen = open();
        assertEquals(10, screen.getAdapter().getData().size());
        Host.pull(screen.getBinding().refresh::autoLoadMore, () -> screen.getAdapter().getData().size() == 11);
        Host.pull(screen.getBinding().refresh::autoRefresh, () -> screen.getAdapter().getData().size() == 10);
        // Refresh resets the view model's page index to 1 as well as the data.
        assertEquals(1, screen.getViewModel().getPageIndex());
        assertEquals(10, screen.getBinding().recyclerView.getAdapter().getItemCount());

        screen.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = Host.nextStarted(1000);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11, ((JxfNewsBean) detail.getParcelableExtra("gmNews")).getId());
    }

    @Test
    public void noCollectionShowsTheEmptyView() {
        logIn("13900060102");
        MyCollectionActivity screen = open();
        assertTrue(screen.getAdapter().hasEmptyView());
        // With the empty view showing, the adapter reports exactly one item, the empty view
        // itself.
        assertEquals(1, screen.getAdapter().getItemCount());
    }
}
