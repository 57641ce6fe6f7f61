package com.obriren.shuangying.ui;

import android.content.Intent;

import com.obriren.shuangying.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void firstStartReachesConsentScreenWithThreeRows() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Host.nextStarted(10000);
        assertEquals(JurisdictionActivity.class.getName(), next.getComponent().getClassName());
        JurisdictionActivity consent = Host.open(next);
        assertEquals(3, consent.getBinding().recyclerView.getAdapter().getItemCount());
    }
}
