/*
 * Opens the results gallery screen and checks its paging against the backend: ten galleries on
 * page one, thirteen after load-more, and ten again after a refresh that sets the page index back
 * to 1. Tapping the third gallery starts the full-image viewer with that gallery's picture URLs.
 */
package com.obriren.shuangying.ui.result;

import android.app.Activity;
import android.content.Intent;

import com.obriren.shuangying.Host;
import com.obriren.shuangying.ui.common.BigImageViewActivity;
import com.obriren.shuangying.ui.my.MyCollectionActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void galleriesPageInAndATapOpensThatGallerysPictures() {
        ResultActivity.Companion.start(Robolectric.buildActivity(Activity.class).setup().get());
        ResultActivity screen = Host.open(Host.nextStarted(1000));
        assertTrue(Host.idleUntil(() -> screen.getGalleryAdapter().getData().size() == 10, 5000));
        Host.pull(screen.getBinding().refreshLayout::autoLoadMore, () -> screen.getGalleryAdapter().getData().size() == 13);
        Host.pull(screen.getBinding().refreshLayout::autoRefresh, () -> screen.getGalleryAdapter().getData().size() == 10);
        // Refresh resets the view model's page index to 1 as well as the data.
        assertEquals(1, screen.getViewModel().getPageIndex());
        assertEquals(10, screen.getBinding().recyclerView.getAdapter().getItemCount());

        screen.getBinding().recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent viewer = Host.nextStarted(5000);
        assertEquals(BigImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The third gallery's picture URLs reach the viewer as the urls string list, three of
        // them.
        assertEquals(3, viewer.getStringArrayListExtra("urls").size());
    }
}
