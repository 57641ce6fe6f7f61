/*
 * Opens the paged video list from the home screen's more link, against the backend that Host sets
 * up. It checks the list's title and that a first page of ten grows to thirteen after load-more
 * and drops back to ten after refresh. Tapping a row then starts the web-view player with that
 * row's video in the jrVideoInfo extra.
 */
package com.obriren.shuangying.ui.home;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obriren.shuangying.Host;
import com.obriren.shuangying.bean.JxfVideoBean;
import com.obriren.shuangying.ui.MainActivity;

import app.databinding.LayoutVideoListItemBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void homeMoreOpensPagedVideosAndARowPlaysItsVideo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs queued main-thread work so the home fragment and its binding exist before the more
        // link is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.firstTabFragment.getBinding().lockMoreLayout.performClick();
        VideoListActivity list = Host.open(Host.nextStarted(1000));
        assertEquals("视频合集", list.getTvTitle().getText().toString());
        // The sizes the test expects imply the backend holds thirteen videos: page one gives ten,
        // and load-more adds the remaining three.
        assertTrue(Host.idleUntil(() -> list.adapter.getData().size() == 10, 10000));
        Host.pull(list.getBinding().refresh::autoLoadMore, () -> list.adapter.getData().size() == 13);
        assertEquals("精彩视频 13", list.adapter.getData().get(12).getTitle());
        Host.pull(list.getBinding().refresh::autoRefresh, () -> list.adapter.getData().size() == 10);
        // Refresh goes back to the first page, so the first item is again video 1.
        assertEquals(1, list.adapter.getData().get(0).getId());

        // Position 1 is the second row, so both its title and the intent its tap starts carry
        // video 2.
        RecyclerView.ViewHolder row = list.getBinding().recyclerView.findViewHolderForAdapterPosition(1);
        // The adapter's holders are data-binding holders, so the row's generated binding gives
        // direct access to its title view.
        LayoutVideoListItemBinding item = (LayoutVideoListItemBinding) ((BaseDataBindingHolder<?>) row).getDataBinding();
        assertEquals("精彩视频 2", item.titleText.getText().toString());
        row.itemView.performClick();
        Intent play = Host.nextStarted(1000);
        assertEquals(VideoWebViewPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(2, ((JxfVideoBean) play.getParcelableExtra("jrVideoInfo")).getId());
    }
}
