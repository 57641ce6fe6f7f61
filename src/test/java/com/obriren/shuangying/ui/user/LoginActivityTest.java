/*
 * Tests the login screen, which setUp builds fresh for each test and whose binding it keeps in b.
 * It covers a successful login with an account the backend already holds and the order of the
 * input checks. It also covers the server's wrong-password message and the links to register,
 * password reset and the two documents; each document link opens a page with the matching title
 * extra.
 */
package com.obriren.shuangying.ui.user;

import app.databinding.ActivityLoginBinding;
import app.login.LoginManager;
import com.obriren.mv.utils.LiveDataBus;
import com.obriren.shuangying.Host;
import com.obriren.shuangying.ui.MainActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static com.obriren.shuangying.ui.user.RegisterActivityTest.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private ActivityLoginBinding b;

    @Before
    public void setUp() {
        Host.setUp();
        b = Robolectric.buildActivity(LoginActivity.class).setup().get().getBinding();
    }

    @Test
    public void rightLoginSavesTheUserOpensMainAndPostsLoginOk() {
        int posted = LiveDataBus.getInstance().getChannel("loginOk").version;
        b.agreeCheck.setChecked(true);
        // An account the backend already holds, whose nickname is checked below.
        b.phoneEdit.setText("13800000000");
        b.passwordEdit.setText("123456");
        b.loginView.performClick();
        assertEquals(MainActivity.class.getName(), started());
        assertEquals("学员小王", LoginManager.INSTANCE.currentUser().getNickName());
        assertTrue(LiveDataBus.getInstance().getChannel("loginOk").version > posted);
    }

    @Test
    public void checksInOrderThenAWrongPasswordShowsTheServerMessage() {
        // The agreement is checked first: with no input at all, its message comes before the
        // empty-account one.
        assertEquals("请同意隐私政策", click(b.loginView));
        b.agreeCheck.setChecked(true);
        b.passwordEdit.setText("123456");
        assertEquals("账号不能为空", click(b.loginView));
        b.phoneEdit.setText("13800000000");
        // A password of only spaces counts as empty.
        b.passwordEdit.setText("  ");
        assertEquals("密码不能为空", click(b.loginView));
        b.passwordEdit.setText("654321");
        b.loginView.performClick();
        // The wrong-password reply comes back from the server asynchronously, so the test polls
        // for the toast instead of reading it at once.
        assertTrue(until(() -> "账号或密码错误".equals(toast())));
        assertFalse(LoginManager.INSTANCE.isLogin());
    }

    @Test
    public void linksOpenRegisterResetPasswordAgreementAndPrivacy() {
        b.registerView.performClick();
        assertEquals(RegisterActivity.class.getName(), started());
        b.resetPwdView.performClick();
        assertEquals(ResetPwdActivity.class.getName(), started());
        b.userRuleView.performClick();
        assertEquals("用户协议", Host.nextStarted(1000).getStringExtra("title"));
        b.privacyView.performClick();
        assertEquals("隐私政策", Host.nextStarted(1000).getStringExtra("title"));
    }
}
