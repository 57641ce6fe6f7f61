/*
 * Edits the profile of a freshly registered user. An empty nickname is refused. A new nickname and
 * signature close the screen with a success toast, update the locally saved user and post on
 * loginOk. A fresh login returning the new nickname shows the server stored the change.
 */
package com.obriren.shuangying.ui.user;

import app.databinding.ActivityChangeUserBinding;
import app.login.LoginManager;
import com.obriren.mv.utils.LiveDataBus;
import com.obriren.shuangying.Host;
import com.obriren.shuangying.bean.CommonUseBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static com.obriren.shuangying.ui.user.RegisterActivityTest.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ChangeUserActivityTest {
    @Test
    public void emptyNicknameIsRefusedThenAnUpdateIsSavedAnnouncedAndCloses() {
        Host.setUp();
        LoginManager.INSTANCE.saveUser(newUser());
        ChangeUserActivity change = Robolectric.buildActivity(ChangeUserActivity.class).setup().get();
        ActivityChangeUserBinding b = change.getBinding();
        // newUser registers with this nickname, so the field starts filled from the saved user.
        assertEquals("新用户", b.nicknameEdit.getText().toString());
        b.nicknameEdit.setText("");
        assertEquals("昵称不能为空", click(change.getLlMenuRight().getChildAt(0)));
        int posted = LiveDataBus.getInstance().getChannel("loginOk").version;
        b.nicknameEdit.setText("老李");
        // Despite its name, this field holds the signature, as getUserSign below shows.
        b.pwdEdit.setText("好好学习");
        change.getLlMenuRight().getChildAt(0).performClick();
        assertTrue(until(change::isFinishing));
        assertEquals("修改成功", toast());
        CommonUseBean saved = LoginManager.INSTANCE.currentUser();
        assertEquals("好好学习", saved.getUserSign());
        assertTrue(LiveDataBus.getInstance().getChannel("loginOk").version > posted);
        // Logs in again from the server with the saved credentials, so the nickname is read back
        // from the server rather than the local copy.
        assertEquals("老李", login(saved.getUserName(), saved.getPwd()).getNickName());
    }
}
