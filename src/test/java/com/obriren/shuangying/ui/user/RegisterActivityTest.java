/*
 * Tests the registration screen and holds the static helpers that other screen tests import:
 * random phones, polling waits, the next started screen, the latest toast, and registering and
 * logging in users through DataViewModel. The helpers poll the backend that Host provides, so
 * Host.setUp must run first. The tests cover a full registration with the issued code, the code
 * button's checks and countdown, and the order of the form checks.
 */
package com.obriren.shuangying.ui.user;

import android.view.View;
import app.databinding.ActivityRegisterBinding;
import com.obriren.shuangying.Host;
import com.obriren.shuangying.bean.CommonUseBean;
import com.obriren.shuangying.http.DataViewModel;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private RegisterActivity reg;
    private ActivityRegisterBinding b;

    @Before
    public void setUp() {
        Host.setUp();
        reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        b = reg.getBinding();
    }

    public static String phone() {
        // Gives 1397 followed by seven digits between 1000000 and 9999999; a nextInt of 0, for
        // example, gives 13971000000. The random part makes a clash with an existing account
        // unlikely.
        return "1397" + (1000000 + new Random().nextInt(9000000));
    }

    public static boolean until(BooleanSupplier condition) {
        // Waits up to five seconds. The result tells whether the condition held in time.
        return Host.idleUntil(condition, 5000);
    }

    public static String started() {
        // Returns only the class name of the next started intent, waiting up to five seconds for
        // it.
        return Host.nextStarted(5000).getComponent().getClassName();
    }

    /** Taps the view and gives the toast it showed. */
    public static String click(View view) {
        view.performClick();
        return toast();
    }

    /** A user registered through the app's view model; password "pw" + phone. */
    public static CommonUseBean newUser() {
        String phone = phone();
        DataViewModel vm = new DataViewModel();
        vm.getPhoneCode(phone, true);
        // Registration needs the code the backend issued, so this waits until the backend has one
        // for this phone.
        until(() -> Host.backend().codeFor(phone) != null);
        vm.register(phone, "新用户", Host.backend().codeFor(phone), "pw" + phone);
        until(() -> vm.getToastLive().getValue() != null);
        // The password is "pw" plus the phone, for example pw13971000000.
        return login(phone, "pw" + phone);
    }

    /** The user the server logs in, or null. */
    public static CommonUseBean login(String phone, String pwd) {
        DataViewModel vm = new DataViewModel();
        vm.login(phone, pwd);
        // Stops on either a user or an error toast, so a refused login returns null without
        // waiting out the full five seconds.
        until(() -> vm.getUserLive().getValue() != null || vm.getUiChange().getToastEvent().getValue() != null);
        return vm.getUserLive().getValue();
    }

    /** The latest toast (ToastUtils reuses one toast, which has no view here, as from Android 11 on). */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private boolean codeButton(String text) {
        // Polls because the button text is set by the countdown after the server replies.
        return until(() -> text.equals(b.tvGetCode.getText().toString()));
    }

    @Test
    public void registerWithTheIssuedCodeClosesAndTheAccountLogsIn() {
        String phone = phone();
        b.etPhone.setText(phone);
        b.tvGetCode.performClick();
        // The first countdown text shows 59 seconds, so the countdown runs from 60.
        assertTrue(codeButton("59秒后重试"));
        assertEquals("验证码已发送", toast());
        b.etNickname.setText("小李");
        b.etCode.setText(Host.backend().codeFor(phone));
        b.etPassword.setText("abc123");
        b.cbAgree.setChecked(true);
        b.tvRegister.performClick();
        assertTrue(until(reg::isFinishing));
        assertEquals("注册成功", toast());
        assertEquals("小李", login(phone, "abc123").getNickName());
    }

    @Test
    public void codeButtonRefusesBadPhonesCountsDownAndIsEnabledAfterAFailure() {
        b.etPhone.setText("2345678901");
        // A number starting with 2 is refused with a toast.
        assertEquals("请输入正确的手机号码", click(b.tvGetCode));
        b.etPhone.setText("13800000000");
        // This number is already registered. The button stays disabled during the request and
        // becomes clickable again after the server refuses it.
        b.tvGetCode.performClick();
        assertFalse(b.tvGetCode.isClickable());
        assertTrue(until(b.tvGetCode::isClickable));
        assertEquals("该手机号已注册", toast());

        b.etPhone.setText(phone());
        b.tvGetCode.performClick();
        assertTrue(codeButton("59秒后重试"));
        assertFalse(b.tvGetCode.isClickable());
        // One second of looper time moves the countdown on by one.
        shadowOf(reg.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(codeButton("58秒后重试"));
        // After 58 more seconds, 60 in all, the button shows its label again and can be clicked.
        shadowOf(reg.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertTrue(codeButton("获取验证码"));
        assertTrue(b.tvGetCode.isClickable());
    }

    @Test
    public void checksAgreementThenEachFieldInOrder() {
        assertEquals("请同意隐私政策", click(b.tvRegister));
        b.cbAgree.setChecked(true);
        assertEquals("账号不能为空", click(b.tvRegister));
        b.etPhone.setText(phone());
        assertEquals("昵称不能为空", click(b.tvRegister));
        // A nickname with surrounding spaces passes the nickname check, so the code check comes
        // next.
        b.etNickname.setText(" 小李 ");
        assertEquals("验证码不能为空", click(b.tvRegister));
        b.etCode.setText("123456");
        assertEquals("密码不能为空", click(b.tvRegister));
    }
}
