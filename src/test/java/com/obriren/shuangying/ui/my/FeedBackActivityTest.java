/*
 * Logs in a newly registered user and exercises the feedback screen's send button in the title
 * bar. An empty description is refused with a toast. A filled description closes the screen and
 * shows the server's reply, and the backend then holds an entry for that user with the description
 * and the contact text.
 */
package com.obriren.shuangying.ui.my;

import app.login.LoginManager;
import com.google.gson.JsonObject;
import com.obriren.shuangying.Host;
import com.obriren.shuangying.bean.CommonUseBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static com.obriren.shuangying.ui.user.RegisterActivityTest.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    @Test
    public void emptyDescriptionIsRefusedThenASentFeedbackShowsTheServerMessageAndCloses() {
        Host.setUp();
        CommonUseBean user = newUser();
        LoginManager.INSTANCE.saveUser(user);
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.getBinding().etContent.setText("qq 10001");
        // The first child of the right menu area is the send button. The description is refused
        // even though the contact field is already filled.
        assertEquals("意见内容不能为空", click(feedback.getLlMenuRight().getChildAt(0)));
        feedback.getBinding().etDescription.setText("希望增加夜间模式");
        feedback.getLlMenuRight().getChildAt(0).performClick();
        assertTrue(until(feedback::isFinishing));
        assertEquals("反馈成功,感谢您的建议", toast());
        // Matching on userId picks this user's entry from whatever other feedback the backend
        // holds.
        JsonObject sent = Host.backend().feedback().stream().filter(f -> f.get("userId").getAsInt() == user.getId()).findFirst().get();
        assertEquals("希望增加夜间模式", sent.get("feedDes").getAsString());
        assertEquals("qq 10001", sent.get("feedCons").getAsString());
    }
}
