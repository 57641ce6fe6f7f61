/*
 * Tests the full-screen image viewer started through its companion start with a list of URLs. The
 * viewer shows one pager page per URL, a position counter that follows the page, and two ways to
 * close.
 */
package com.obriren.shuangying.ui.common;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.obriren.shuangying.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.bigimage.BigImageFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BigImageViewActivityTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    private static BigImageViewActivity open(String... urls) {
        // A plain set-up Activity serves as the caller. The intent it starts is then opened by
        // Host, so the viewer itself is returned.
        BigImageViewActivity.Companion.start(Robolectric.buildActivity(Activity.class).setup().get(), new ArrayList<>(List.of(urls)));
        return Host.open(Host.nextStarted(1000));
    }

    @Test
    public void onePagePerUrlACounterThatFollowsThePageAndAPhotoTapOrTheCloseButtonCloses() {
        BigImageViewActivity viewer = open("http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png", "http://127.0.0.1:1/c.png");
        assertEquals(3, viewer.getBinding().viewPager.getAdapter().getItemCount());
        assertEquals("1/3", viewer.getBinding().indexText.getText().toString());
        // Jumping without animation to index 2, then idling, moves the counter from 1/3 to 3/3,
        // because it shows the index plus one.
        viewer.getBinding().viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", viewer.getBinding().indexText.getText().toString());
        BigImageFragment page = null;
        // The resumed fragment is taken as the page on screen, so its url must be the third URL.
        for (Fragment f : viewer.getSupportFragmentManager().getFragments()) {
            if (f.isResumed()) page = (BigImageFragment) f;
        }
        assertEquals("http://127.0.0.1:1/c.png", page.url);
        assertFalse(viewer.isFinishing());
        page.getBinding().photoView.performClick();
        assertTrue(viewer.isFinishing());
        BigImageViewActivity other = open("x");
        other.getBinding().closeButton.performClick();
        assertTrue(other.isFinishing());
    }
}
