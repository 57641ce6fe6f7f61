/*
 * Exercises MainActivity's bottom navigation. setUp builds the activity and drains the main looper
 * so the first tab's fragment is attached. Each test then selects tabs and checks which tab
 * fragment is visible, or which screen is started.
 */
package com.obriren.shuangying.ui;

import android.os.Looper;

import com.obriren.shuangying.Host;
import com.obriren.shuangying.R;
import com.obriren.shuangying.ui.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        Host.setUp();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeTabFirstThenTabTwoShowsTheGalleries() {
        assertTrue(main.firstTabFragment.isVisible());
        main.getBinding().bottomNavigation.setSelectedItemId(R.id.tab_two);
        // Idling runs the fragment transaction that the selection triggers, before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.secondTabFragment.isVisible());
        assertFalse(main.firstTabFragment.isVisible());
    }

    @Test
    public void lockedTabsOpenLoginWhenLoggedOutAndTheBarReturnsToTheFirstTab() {
        // Tabs three and four, selected while logged out, must each start LoginActivity. After 200
        // ms of looper time the bar must be back on tab one, and neither of their fragments is
        // ever created.
        for (int tab : new int[]{R.id.tab_three, R.id.tab_fore}) {
            main.getBinding().bottomNavigation.setSelectedItemId(tab);
            assertEquals(LoginActivity.class.getName(), Host.nextStarted(1000).getComponent().getClassName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(R.id.tab_one, main.getBinding().bottomNavigation.getSelectedItemId());
        }
        assertNull(main.thirdTabFragment);
        assertNull(main.fourthTabFragment);
    }
}
