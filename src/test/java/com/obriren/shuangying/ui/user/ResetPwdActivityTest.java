/*
 * Drives the password-reset screen under Robolectric against the backend that Host sets up. One
 * test requests a code for a newly registered user and reads that code back from the backend. It
 * then submits a new password and checks that the login screen opens in a cleared task and that
 * the new password logs in. The other test checks the messages for a malformed phone, an
 * unregistered phone and empty submit fields, in the order the screen checks them.
 */
package com.obriren.shuangying.ui.user;

import android.content.Intent;
import app.databinding.ActivityResetPwdBinding;
import com.obriren.shuangying.Host;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static com.obriren.shuangying.ui.user.RegisterActivityTest.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {
    private ActivityResetPwdBinding b;

    @Before
    public void setUp() {
        Host.setUp();
        // setup() takes the activity through create, start and resume, so the binding's views are
        // live before each test types into them.
        b = Robolectric.buildActivity(ResetPwdActivity.class).setup().get().getBinding();
    }

    @Test
    public void resetWithTheIssuedCodeOpensLoginAndTheNewPasswordLogsIn() {
        String phone = newUser().getUserName();
        b.etPhone.setText(phone);
        b.tvGetCode.performClick();
        assertTrue(until(() -> "59秒后重试".equals(b.tvGetCode.getText().toString())));
        assertEquals("验证码已发送", toast());
        b.etCode.setText(Host.backend().codeFor(phone));
        b.etNewPassword.setText("new789");
        b.tvSubmit.performClick();
        Intent next = Host.nextStarted(5000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A non-zero result means FLAG_ACTIVITY_CLEAR_TASK is set, so the login screen starts a
        // fresh task with no reset screen behind it.
        assertNotEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("密码重置成功", toast());
        assertNotNull(login(phone, "new789"));
    }

    @Test
    public void codeRefusesBadAndUnregisteredPhonesAndSubmitChecksInOrder() {
        // Ten digits, so the phone format check rejects it.
        b.etPhone.setText("1380000000");
        assertEquals("请输入正确的手机号码", click(b.tvGetCode));
        b.etPhone.setText(phone());
        // phone() gives a well-formed number that the backend reports as not registered.
        b.tvGetCode.performClick();
        assertFalse(b.tvGetCode.isClickable());
        assertTrue(until(b.tvGetCode::isClickable));
        assertEquals("该手机号未注册", toast());
        // Each field is filled in turn so that each click reaches the next check: phone, then
        // code, then new password.
        b.etPhone.setText("");
        assertEquals("账号不能为空", click(b.tvSubmit));
        b.etPhone.setText(phone());
        assertEquals("验证码不能为空", click(b.tvSubmit));
        b.etCode.setText("123456");
        assertEquals("新密码不能为空", click(b.tvSubmit));
    }
}
