/*
 * Robolectric tests of WebViewActivity, opened with url and title extras. They check that the URL
 * loads into the web view and the title shows in a visible toolbar, and that a null title hides
 * the toolbar. They also check that back steps through page history before the screen would close.
 */
package com.obriren.mv.common;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.obriren.shuangying.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    private WebViewActivity open(String title) {
        // A bundled asset URL needs no network, and ShadowWebView records it as the last loaded
        // URL without rendering.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "file:///android_asset/user_rule.html").putExtra("title", title);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlUnderItsTitle() {
        WebViewActivity page = open("用户协议");
        assertEquals("file:///android_asset/user_rule.html", shadowOf(page.getWebView()).getLastLoadedUrl());
        assertEquals("用户协议", page.getTvTitle().getText().toString());
        assertEquals(View.VISIBLE, page.getToolbar().getVisibility());
    }

    @Test
    public void noTitleHidesTheToolbar() {
        assertEquals(View.GONE, open(null).getToolbar().getVisibility());
    }

    @Test
    public void backGoesBackInThePageHistoryFirst() {
        WebViewActivity page = open("用户协议");
        ShadowWebView web = shadowOf(page.getWebView());
        // The shadow web view has no real history, so canGoBack is set by hand to reach the
        // go-back branch.
        web.setCanGoBack(true);
        // A return of true means the key was consumed, so the default back handling does not run.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web.getGoBackInvocations());
        // The activity is still open, so the back press went only to the page.
        assertFalse(page.isFinishing());
    }
}
