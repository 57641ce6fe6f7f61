/*
 * Checks two application-wide behaviours: push setup in initServices waits for the stored privacy
 * flag, and AppExitHelper finishes the activities created so far. Host.setUp runs before each
 * test.
 */
package com.obriren.shuangying.base;

import android.app.Activity;

import com.obriren.mv.utils.PreferenceHelper;
import com.obriren.shuangying.Host;
import com.obriren.shuangying.ui.JurisdictionActivity;
import com.obriren.shuangying.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import helper.AppExitHelper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void pushStartsOnlyOncePrivacyIsAgreed() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The first call, with no privacy flag stored, must leave push uninitialised. The second
        // call, made after the flag is set to 1, must initialise it, so initServices has to
        // tolerate being called more than once.
        app.initServices(app);
        assertFalse(JPushInterface.isInited(app));
        PreferenceHelper.getInstance().putInt("privacy", 1);
        app.initServices(app);
        assertTrue(JPushInterface.isInited(app));
    }

    @Test
    public void exitClosesEveryScreenTheStackCallbacksTracked() {
        Activity consent = Robolectric.buildActivity(JurisdictionActivity.class).setup().get();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppExitHelper.INSTANCE.exitApp();
        assertTrue(consent.isFinishing());
        assertTrue(main.isFinishing());
    }
}
