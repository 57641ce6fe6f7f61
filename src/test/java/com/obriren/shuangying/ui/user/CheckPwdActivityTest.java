/*
 * Checks the account-deletion screen for the logged-in user. A wrong account or a wrong password
 * is refused and the user stays logged in. The right pair, even padded with spaces, deletes the
 * account, logs out and opens login, after which the server no longer logs that user in.
 */
package com.obriren.shuangying.ui.user;

import app.databinding.ActivityCheckPwdBinding;
import app.login.LoginManager;
import com.obriren.shuangying.Host;
import com.obriren.shuangying.bean.CommonUseBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static com.obriren.shuangying.ui.user.RegisterActivityTest.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CheckPwdActivityTest {
    private ActivityCheckPwdBinding b;

    /**
     * Fills both fields and returns the toast that the confirm tap showed.
     */
    private String confirm(String account, String pwd) {
        b.accountEdit.setText(account);
        b.passwordEdit.setText(pwd);
        return click(b.confirmView);
    }

    @Test
    public void onlyTheLoggedInAccountAndPasswordDeleteTheAccountThenLoginOpens() {
        Host.setUp();
        CommonUseBean user = newUser();
        LoginManager.INSTANCE.saveUser(user);
        b = Robolectric.buildActivity(CheckPwdActivity.class).setup().get().getBinding();
        assertEquals("账号密码不正确,请检查", confirm("13970000000", user.getPwd()));
        assertEquals("账号密码不正确,请检查", confirm(user.getUserName(), "x"));
        assertTrue(LoginManager.INSTANCE.isLogin());
        // The surrounding spaces show the entered password is trimmed before it is compared.
        confirm(user.getUserName(), " " + user.getPwd() + " ");
        assertEquals(LoginActivity.class.getName(), started());
        assertEquals("账号已注销", toast());
        assertFalse(LoginManager.INSTANCE.isLogin());
        // login returns null once the server refuses the deleted account.
        assertNull(login(user.getUserName(), user.getPwd()));
    }
}
