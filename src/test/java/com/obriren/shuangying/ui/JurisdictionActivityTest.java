/*
 * Tests the consent screen's controls. Each test builds a fresh JurisdictionActivity after
 * Host.setUp, clicks one control, and then checks the next intent Host reports as started and the
 * stored privacy flag.
 */
package com.obriren.shuangying.ui;

import android.content.Intent;

import com.obriren.mv.common.WebViewActivity;
import com.obriren.mv.utils.PreferenceHelper;
import com.obriren.shuangying.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JurisdictionActivityTest {
    private JurisdictionActivity consent;

    @Before
    public void setUp() {
        Host.setUp();
        consent = Robolectric.buildActivity(JurisdictionActivity.class).setup().get();
    }

    @Test
    public void agreementAndPolicyOpenInWebViewWithTheirTitles() {
        consent.getBinding().userAgreement.performClick();
        // The agreement link opens WebViewActivity with a bundled asset page as its url extra and
        // the agreement's title. The policy link is checked only for its own title.
        Intent agreement = Host.nextStarted(1000);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("file:///android_asset/user_rule.html", agreement.getStringExtra("url"));
        assertEquals("用户协议", agreement.getStringExtra("title"));
        consent.getBinding().privacyPolicy.performClick();
        assertEquals("隐私政策", Host.nextStarted(1000).getStringExtra("title"));
    }

    @Test
    public void agreeStoresPrivacyAndOpensMain() {
        consent.getBinding().agree.performClick();
        assertEquals(1, PreferenceHelper.getInstance().getInt("privacy", 0));
        assertEquals(MainActivity.class.getName(), Host.nextStarted(1000).getComponent().getClassName());
        assertTrue(consent.isFinishing());
    }

    @Test
    public void disagreeOnlyCloses() {
        consent.getBinding().disagree.performClick();
        assertTrue(consent.isFinishing());
        // Declining only finishes the screen: no intent is started within 200 ms, and the privacy
        // flag still reads its default of 0.
        assertNull(Host.nextStarted(200));
        assertEquals(0, PreferenceHelper.getInstance().getInt("privacy", 0));
    }
}
