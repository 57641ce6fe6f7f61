/*
 * Tests PlayActivity's player and the home screen's video rows. open builds the activity with or
 * without the TRANSITION extra. That extra decides whether playback starts at once or only after
 * the shared-element transition ends, and how back leaves the screen.
 */
package com.obriren.shuangying.ui.common;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.transition.Transition;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obriren.shuangying.Host;
import com.obriren.shuangying.ui.MainActivity;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

import app.databinding.VideoPlayItemBinding;
import app.ui.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    private ActivityController<PlayActivity> open(boolean transition) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class);
        if (transition) intent.putExtra("TRANSITION", true);
        return Robolectric.buildActivity(PlayActivity.class, intent).setup();
    }

    @Test
    public void playsAtOnceAndBackLeavesFullscreenBeforeTheScreen() {
        ActivityController<PlayActivity> controller = open(false);
        PlayActivity play = controller.get();
        ListGSYVideoPlayer player = play.getBinding().videoPlayer;
        assertTrue(player.isPlaying());
        assertEquals("title", player.getTitleTextView().getText().toString());
        // Pausing the activity pauses the player and resuming resumes it, so playback follows the
        // lifecycle.
        controller.pause();
        assertFalse(player.isPlaying());
        controller.resume();
        assertTrue(player.isPlaying());

        // Fullscreen requests landscape, and the first back only returns to portrait while
        // playback continues.
        player.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        player.getBackButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
        assertTrue(player.isPlaying());

        // A second back stops playback, but the screen finishes only after a delay, so 500 ms of
        // looper time must pass before isFinishing turns true.
        player.getBackButton().performClick();
        assertFalse(player.isPlaying());
        assertFalse(play.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(play.isFinishing());
    }

    @Test
    public void transitionExtraWaitsForTheSharedElementTransitionToEnd() {
        PlayActivity play = open(true).get();
        ListGSYVideoPlayer player = play.getBinding().videoPlayer;
        assertFalse(player.isPlaying());
        Transition transition = play.sharedElementTransition;
        assertNotNull(transition);
        // The transition's end is simulated by calling each listener read from its mListeners
        // field. Iterating a copy keeps the loop valid if a listener removes itself.
        List<Transition.TransitionListener> listeners = ReflectionHelpers.getField(transition, "mListeners");
        for (Transition.TransitionListener listener : new ArrayList<>(listeners)) listener.onTransitionEnd(transition);
        assertTrue(player.isPlaying());
        // with the transition, back leaves at once (the return transition plays)
        player.getBackButton().performClick();
        assertTrue(play.isFinishing());
    }

    @Test
    public void homeVideoRowsShowCoverAndTitle() {
        HomeFragment home = Robolectric.buildActivity(MainActivity.class).setup().get().firstTabFragment;
        // The home fragment must receive six videos within 10000 ms. Another 500 ms lets the list
        // lay out its rows before row 1 is read.
        assertTrue(Host.idleUntil(() -> home.getVideoAdapter().getData().size() == 6, 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        VideoPlayItemBinding row = (VideoPlayItemBinding) ((BaseDataBindingHolder<?>) home.getBinding().hotsVideosList
                .findViewHolderForAdapterPosition(1)).getDataBinding();
        assertEquals("精彩视频 2", row.titleText.getText().toString());
        // Wrapping the cover ImageView in a Glide target reads back the request Glide attached to
        // it. The request's description must name a model made of the backend base URL plus
        // file/video2.png.
        String request = new DrawableImageViewTarget(row.coverImage).getRequest().toString();
        assertTrue(request, request.contains("model=" + Host.backend().baseUrl() + "file/video2.png"));
    }
}
