/*
 * Starts the web-view player with a hand-built video 3 and checks what the player shows. It
 * asserts the title, the URL loaded into the WebView, and the settings applied to it. It also
 * checks that four recommendations load into a two-column grid. Tapping the third recommendation
 * starts another instance of the same player for video 4.
 */
package com.obriren.shuangying.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.GridLayoutManager;

import com.obriren.shuangying.Host;
import com.obriren.shuangying.bean.JxfVideoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoWebViewPlayActivityTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void playsTheVideoPageAndTwoColumnRecommendationsOpenTheirOwnPage() {
        // The video's image and page URLs are built on the backend's base URL, so the loads this
        // screen makes point at that backend.
        String base = Host.backend().baseUrl();
        // video 3 as the backend's data file holds it
        JxfVideoBean video = new JxfVideoBean(3, "精彩视频 3", base + "file/video3.png", base + "video/3.html");
        // started from a screen, as the video rows do
        VideoWebViewPlayActivity.Companion.start(Robolectric.buildActivity(Activity.class).setup().get(), video);
        VideoWebViewPlayActivity play = Host.open(Host.nextStarted(1000));

        assertEquals("精彩视频 3", play.getTvTitle().getText().toString());
        // The shadow WebView records the last URL passed to loadUrl, so the assertion checks the
        // page chosen without fetching it.
        assertEquals(base + "video/3.html", shadowOf(play.getBinding().webView).getLastLoadedUrl());
        WebSettings settings = play.getBinding().webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled() && settings.getUseWideViewPort()
                && settings.getLoadWithOverviewMode() && settings.getBuiltInZoomControls());
        assertFalse(settings.getDisplayZoomControls());
        assertEquals(WebSettings.LayoutAlgorithm.SINGLE_COLUMN, settings.getLayoutAlgorithm());

        // Recommendations arrive asynchronously, so the test polls for them. Position 2 holding id
        // 4 is the order this backend returns.
        assertTrue(Host.idleUntil(() -> play.adapter.getData().size() == 4, 10000));
        assertEquals(4, play.adapter.getData().get(2).getId());
        assertEquals(2, ((GridLayoutManager) play.getBinding().recyclerView.getLayoutManager()).getSpanCount());
        // Advances the main looper half a second so delayed work runs.
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        play.getBinding().recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = Host.nextStarted(1000);
        assertEquals(VideoWebViewPlayActivity.class.getName(), next.getComponent().getClassName());
        // The new player gets the tapped recommendation, not the video currently playing.
        assertEquals(4, ((JxfVideoBean) next.getParcelableExtra("jrVideoInfo")).getId());
    }
}
