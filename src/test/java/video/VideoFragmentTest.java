/*
 * Logs in as a user from the backend's data, opens MainActivity's third tab and checks its video
 * list. It covers the first page, a load-more, and a refresh back to the first page. It also
 * checks that tapping a row opens the play screen with that row's video. The counts 10 and 13
 * assume ten videos per page and thirteen in all.
 */
package video;

import android.content.Intent;
import android.os.Looper;

import com.obriren.shuangying.Host;
import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.CommonUseBean;
import com.obriren.shuangying.bean.JxfVideoBean;
import com.obriren.shuangying.ui.MainActivity;
import com.obriren.shuangying.ui.home.VideoWebViewPlayActivity;

import app.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void loggedInThirdTabPagesTheVideosAndARowOpensItsPlayScreen() {
        // the data file's user
        LoginManager.INSTANCE.saveUser(new CommonUseBean("2026-01-01", 1, "", "学员小王", "123456", "android", "13800000000", "天天向上"));
        // The user is saved before the activity is built, so the tab starts logged in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().bottomNavigation.setSelectedItemId(R.id.tab_three);
        shadowOf(Looper.getMainLooper()).idle();
        VideoFragment videos = main.thirdTabFragment;
        // The tab being visible shows that the switch has finished before the list is read.
        assertTrue(videos.isVisible());
        assertTrue(Host.idleUntil(() -> videos.getVideoAdapter().getData().size() == 10, 10000));
        Host.pull(videos.getBinding().refresh::autoLoadMore, () -> videos.getVideoAdapter().getData().size() == 13);
        Host.pull(videos.getBinding().refresh::autoRefresh, () -> videos.getVideoAdapter().getData().size() == 10);
        // After the refresh the first row is the first video again.
        assertEquals("精彩视频 1", videos.getVideoAdapter().getData().get(0).getTitle());

        videos.getBinding().recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = Host.nextStarted(1000);
        assertEquals(VideoWebViewPlayActivity.class.getName(), play.getComponent().getClassName());
        // Position 1 is expected to carry id 2, the second video in the data, passed as a
        // parcelable under jrVideoInfo.
        assertEquals(2, ((JxfVideoBean) play.getParcelableExtra("jrVideoInfo")).getId());
    }
}
