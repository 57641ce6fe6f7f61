/*
 * Covers the settings screen: logging out from the account entry, the push switch, the update
 * check, the two document links, entries that need login, and the exit dialog. open builds the
 * activity and keeps its binding in b. Each test therefore calls it only after the state it needs
 * is in place, such as a saved user or a stored privacy value. Helpers imported from
 * RegisterActivityTest read toasts and started screens and create users.
 */
package com.obriren.shuangying.ui.my;

import android.app.AlertDialog;
import app.databinding.ActivitySettingBinding;
import app.login.LoginManager;
import com.obriren.mv.utils.*;
import com.obriren.shuangying.*;
import com.obriren.shuangying.ui.MainActivity;
import com.obriren.shuangying.ui.user.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;
import java.time.Duration;

import static com.obriren.shuangying.ui.user.RegisterActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity setting;
    private ActivitySettingBinding b;

    private void open() {
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        b = setting.getBinding();
    }

    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void accountEntryLogsOutAndOpensMainThenLogin() {
        LoginManager.INSTANCE.saveUser(newUser());
        open();
        // The loginOk channel's version is read before the click, so a later increase proves that
        // logout posted on it.
        int posted = LiveDataBus.getInstance().getChannel("loginOk").version;
        b.account.performClick();
        assertFalse(LoginManager.INSTANCE.isLogin());
        assertEquals(LoginActivity.class.getName(), started()); // latest first
        assertEquals(MainActivity.class.getName(), started());
        assertTrue(LiveDataBus.getInstance().getChannel("loginOk").version > posted);
    }

    @Test
    public void pushSwitchFlipsTheStoredFlagItsIconAndHint() {
        open();
        // Each pass checks the stored flag, the hint text and the icon, and then taps. The states
        // seen in turn are off, on and off, starting from the default false.
        for (boolean on : new boolean[]{false, true, false}) {
            assertEquals(on, PreferenceHelper.getInstance().getBoolean("isOpen", false));
            assertEquals(on ? "关闭后,不在个性化推送内容" : "开启后，将向您展示个性化内容", b.pushHint.getText().toString());
            // getCreatedFromResId tells which mipmap the switch's current drawable was loaded
            // from.
            assertEquals(on ? R.mipmap.ic_setting_open : R.mipmap.ic_setting_close, shadowOf(b.pushSwitch.getDrawable()).getCreatedFromResId());
            b.pushSwitch.performClick();
        }
    }

    @Test
    public void updateMessagePagesAndEntriesNeedingLogin() {
        open();
        assertEquals("当前已是最新版本", click(b.checkUpdate));
        b.userAgreement.performClick();
        assertEquals("用户协议", Host.nextStarted(1000).getStringExtra("title"));
        b.privacyPolicy.performClick();
        assertEquals("隐私政策", Host.nextStarted(1000).getStringExtra("title"));
        // With no saved user, account, reset password and check password each lead to login
        // instead, which gives the three login intents below.
        b.account.performClick();
        b.resetPassword.performClick();
        b.checkPassword.performClick();
        for (int i = 0; i < 3; i++) assertEquals(LoginActivity.class.getName(), started());
        // Once a user is saved, the same two entries open their own screens.
        LoginManager.INSTANCE.saveUser(newUser());
        b.resetPassword.performClick();
        assertEquals(ResetPwdActivity.class.getName(), started());
        b.checkPassword.performClick();
        assertEquals(CheckPwdActivity.class.getName(), started());
    }

    @Test
    public void confirmedExitResetsPrivacyAndClosesEveryScreen() {
        // The value 1 is set first so that the later 0 shows the exit reset it. A second open
        // activity checks that exit finishes every screen, not only settings.
        PreferenceHelper.getInstance().putInt("privacy", 1);
        LoginActivity other = Robolectric.buildActivity(LoginActivity.class).setup().get();
        open();
        b.exit.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The toast shows as soon as the confirm runs, but the screens are not finished yet.
        shadowOf(setting.getMainLooper()).idle();
        assertEquals("应用即将退出", toast());
        assertFalse(setting.isFinishing());
        // One second of looper time lets the delayed close run.
        shadowOf(setting.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, PreferenceHelper.getInstance().getInt("privacy", 1));
        assertTrue(setting.isFinishing() && other.isFinishing());
    }
}
