/*
 * Covers where SplashActivity leads. With nothing stored it goes to the consent screen, and with
 * privacy agreed it goes to MainActivity. With a switch turned on for the app's flag it opens an
 * outside URL, and with the backend unreachable it still moves on after a toast. Each case waits
 * up to 10000 ms for the first started intent.
 */
package com.obriren.shuangying.ui;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.obriren.mv.utils.PreferenceHelper;
import com.obriren.shuangying.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void firstStartReachesConsentScreenWithThreeRows() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Host.nextStarted(10000);
        assertEquals(JurisdictionActivity.class.getName(), next.getComponent().getClassName());
        // Host.open turns the started intent into a live activity, and the consent list is
        // expected to hold three rows.
        JurisdictionActivity consent = Host.open(next);
        assertEquals(3, consent.getBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void agreedPrivacyGoesToMain() {
        PreferenceHelper.getInstance().putInt("privacy", 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), Host.nextStarted(10000).getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void openSwitchOpensItsUrlAndStays() throws Exception {
        // the backend's data file opens the switch named by this flag
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.putString("APP_SPLASH_FLAG", "shuangying_event");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent view = Host.nextStarted(10000);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://event.local/shuangying", view.getDataString());
        // The switch path only hands off to the outside URL. No in-app screen follows and the
        // splash stays open, unlike the agreed-privacy case, where it finishes.
        assertNull(Host.nextStarted(500));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void backendDownStillMovesOnAfterTheErrorToast() {
        // The previous property value is saved and put back in finally, so the failing URL does
        // not carry over into later tests in the same JVM.
        String switchUrl = System.getProperty("app.switchUrl");
        System.setProperty("app.switchUrl", "http://127.0.0.1:1/appactivities/x");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertEquals(JurisdictionActivity.class.getName(), Host.nextStarted(10000).getComponent().getClassName());
            assertNotNull(ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("app.switchUrl", switchUrl);
        }
    }
}
