/*
 * Tests the news detail screen with one fixed news item: the HTML it loads into its WebView, and
 * the collect button for a logged-in and a logged-out user. register creates and logs in a new
 * user through DataViewModel against the backend that Host.setUp returns, reading the code
 * straight from that backend.
 */
package com.obriren.shuangying.ui.home;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;

import com.obriren.shuangying.Host;
import com.obriren.shuangying.bean.CommonUseBean;
import com.obriren.shuangying.bean.JxfNewsBean;
import com.obriren.shuangying.http.DataViewModel;
import com.obriren.shuangying.ui.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.login.LoginManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {
    /**
     * The content carries a protocol-relative image with an inline width style, a link paragraph
     * and a closing paragraph, each of which the screen is expected to rewrite or drop.
     */
    private static final JxfNewsBean NEWS = new JxfNewsBean(44, "专家访谈 第3期",
            "<p>专家访谈 第3期 正文。</p><img src=\"//img.local/news44.png\" style=\"width:640px\"/><p><a href=\"https://link.local/44\">相关链接</a></p><p>编辑推荐：更多精彩</p>",
            "", "2026-09-17");
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = Host.setUp();
    }

    private NewsDetailActivity open(boolean isEquipment) {
        NewsDetailActivity.Companion.launch(Robolectric.buildActivity(Activity.class).get(), NEWS, isEquipment);
        return Host.open(Host.nextStarted(1000));
    }

    private static String html(NewsDetailActivity detail) {
        // Reads the data last passed to loadDataWithBaseURL on the WebView, which is the HTML
        // after the screen has processed it.
        return shadowOf(detail.getBinding().webViwe).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void titleAndCleanedContentThenCollectShowsTheServersMessage() {
        NewsDetailActivity detail = open(false);
        assertEquals("专家访谈 第3期", detail.getTvTitle().getText().toString());
        String html = html(detail);
        // For ordinary news, the protocol-relative src gains https: and the inline width style
        // becomes width 100%. The link and closing paragraphs are removed while the body text
        // stays.
        assertTrue(html, html.contains("src=\"https://img.local/news44.png\""));
        assertTrue(html, html.contains("width=\"100%\""));
        assertTrue(html, html.contains("专家访谈 第3期 正文。"));
        assertFalse(html, html.contains("style=\"width"));
        assertFalse(html, html.contains("相关链接"));
        assertFalse(html, html.contains("编辑推荐："));

        LoginManager.INSTANCE.saveUser(register("13900000401"));
        // The first child of the right-hand menu is the collect button. Collecting the same item a
        // second time must bring a different server message than the first.
        detail.getLlMenuRight().getChildAt(0).performClick();
        assertTrue(Host.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        detail.getLlMenuRight().getChildAt(0).performClick();
        assertTrue(Host.idleUntil(() -> "已收藏过了".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void equipmentNewsTakesTheOtherPrefixAndCollectingLoggedOutOpensLogin() {
        NewsDetailActivity detail = open(true);
        // Equipment news instead gets a fixed site prefix placed in front of the src exactly as it
        // stands, which leaves a double slash.
        assertTrue(html(detail).contains("src=\"https://www.fitnes.cn//img.local/news44.png\""));
        detail.getLlMenuRight().getChildAt(0).performClick();
        Intent login = Host.nextStarted(1000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** A new user of its own, registered and logged in through the app's view model. */
    private CommonUseBean register(String phone) {
        DataViewModel vm = new DataViewModel();
        vm.getPhoneCode(phone, true);
        assertTrue(Host.idleUntil(() -> backend.codeFor(phone) != null, 10000));
        vm.register(phone, "收藏者", backend.codeFor(phone), "123456");
        assertTrue(Host.idleUntil(() -> "注册成功".equals(vm.getToastLive().getValue()), 10000));
        vm.login(phone, "123456");
        assertTrue(Host.idleUntil(() -> vm.getUserLive().getValue() != null, 10000));
        return vm.getUserLive().getValue();
    }
}
