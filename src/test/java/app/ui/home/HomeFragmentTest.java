/*
 * Robolectric tests of the home tab inside MainActivity, run against the backend that Host starts
 * from its data file. Setup waits on the main looper until the news list holds 10 items and the
 * gallery list 6. It then idles one more second so rows are laid out and
 * findViewHolderForAdapterPosition can return them. Each tap is checked through opened, which
 * takes the next activity the app asked to start and compares its class. Taps must therefore be
 * checked in the order they are made.
 */
package app.ui.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obriren.mv.utils.ScreenUtils;
import com.obriren.shuangying.Host;
import com.obriren.shuangying.bean.CommonUseBean;
import com.obriren.shuangying.bean.JxfClassBean;
import com.obriren.shuangying.bean.JxfNewsBean;
import com.obriren.shuangying.ui.MainActivity;
import com.obriren.shuangying.ui.common.BigImageViewActivity;
import com.obriren.shuangying.ui.home.NewsDetailActivity;
import com.obriren.shuangying.ui.home.NewsListActivity;
import com.obriren.shuangying.ui.home.SearchActivity;
import com.obriren.shuangying.ui.home.VideoListActivity;
import com.obriren.shuangying.ui.home.VideoWebViewPlayActivity;
import com.obriren.shuangying.ui.result.CreateResultActivity;
import com.obriren.shuangying.ui.result.ResultActivity;
import com.obriren.shuangying.ui.user.LoginActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.databinding.HomeBaseBinding;
import app.login.LoginManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private HomeFragment home;
    private HomeBaseBinding b;

    @Before
    public void setUp() {
        Host.setUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = main.firstTabFragment;
        b = home.getBinding();
        // Both counts must be reached within 10 seconds, or setup fails before any test body runs.
        assertTrue(Host.idleUntil(() -> home.getNewsAdapter().getData().size() == 10 && home.getGalleryAdapter().getData().size() == 6, 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lets the lists lay out
    }

    @Test
    public void homeDataFillsTheSectionsAndEveryTapOpensItsScreen() {
        assertEquals(3, b.banner.getRealCount());
        assertEquals(8, home.getIconAdapter().getData().size());
        assertEquals(6, home.getVideoAdapter().getData().size());
        assertEquals("行业动态 第1期", home.getNewsAdapter().getData().get(0).getTitle());
        View icon = row(b.iconsList, 0);
        // Each icon is a quarter of the screen width, so four fit across.
        assertEquals(ScreenUtils.getScreenWidth() / 4, icon.getLayoutParams().width);
        assertEquals(icon.getLeft(), row(b.iconsList, 1).getLeft()); // two rows: 0 and 1 share a column
        // Position 1 lying below position 0 shows that the eight icons fill each column top to
        // bottom before moving right.
        assertTrue(row(b.iconsList, 1).getTop() > icon.getTop());
        assertTrue(Host.texts(icon).contains("行业动态"));
        assertTrue(Host.texts(row(b.newsList, 0)).contains("行业动态 第1期"));
        assertTrue(Host.texts(row(b.hotsVideosList, 0)).contains("精彩视频 1"));
        assertTrue(Host.texts(row(b.resultList, 0)).contains("学习图集 1"));

        icon.performClick();
        assertEquals(1, ((JxfClassBean) opened(NewsListActivity.class).getParcelableExtra("jxfClassBean")).getId());
        row(b.newsList, 1).performClick();
        // Row 1 of the news list carries id 3, so news ids do not follow list positions.
        assertEquals(3, ((JxfNewsBean) opened(NewsDetailActivity.class).getParcelableExtra("gmNews")).getId());
        row(b.hotsVideosList, 0).performClick();
        opened(VideoWebViewPlayActivity.class);
        row(b.resultList, 1).performClick();
        // Only the end of each path is checked, because the host part comes from the backend's
        // base URL, and Host starts the backend on port 0, which gives a free port.
        ArrayList<String> urls = opened(BigImageViewActivity.class).getStringArrayListExtra("urls");
        assertEquals(4, urls.size());
        assertTrue(urls.get(0).endsWith("/file/gallery2_1.png"));
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, which is how the
        // shown page's view is reached.
        RecyclerView pages = (RecyclerView) b.banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(b.banner.getViewPager2().getCurrentItem()).itemView.performClick();
        assertEquals(1, ((JxfNewsBean) opened(NewsDetailActivity.class).getParcelableExtra("gmNews")).getId());
        b.searchText.performClick();
        opened(SearchActivity.class);
        b.lockMoreLayout.performClick();
        opened(VideoListActivity.class);
        b.lookResultLayout.performClick();
        opened(ResultActivity.class);
    }

    @Test
    public void createIconNeedsALogin() {
        // The word 创建 is the only visible text in the icon's parent, and touch below aims at the
        // icon's centre beneath it.
        assertEquals(List.of("创建"), Host.texts((View) b.createMenuIcon.getParent()));
        Host.touch(b.createMenuIcon); // a finger on the word reaches the icon beneath
        opened(LoginActivity.class);
        // Once a user is saved, the same icon opens the create screen instead of the login screen.
        LoginManager.INSTANCE.saveUser(new CommonUseBean("2026-01-01", 1, "", "学员小王", "123456", "android", "13800000000", null));
        b.createMenuIcon.performClick();
        opened(CreateResultActivity.class);
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsAgainAtPageOne() {
        // One load-more must bring the list from 10 to 20 items.
        Host.pull(b.refreshLayout::autoLoadMore, () -> home.getNewsAdapter().getData().size() == 20);
        assertEquals("行业动态 第1期", home.getNewsAdapter().getData().get(0).getTitle());
        // The first page stays in front, and the second page starts at index 10.
        assertEquals("行业动态 第21期", home.getNewsAdapter().getData().get(10).getTitle());
        // Refresh must set pageIndex back to 1 and cut the list back to 10, which shows the reply
        // replaced the list rather than adding to it.
        Host.pull(b.refreshLayout::autoRefresh, () -> home.getViewModel().getPageIndex() == 1 && home.getNewsAdapter().getData().size() == 10);
        assertEquals("行业动态 第1期", home.getNewsAdapter().getData().get(0).getTitle());
        // State None shows the refresh indicator has settled after the reply.
        assertEquals(RefreshState.None, b.refreshLayout.getState());
    }

    private static View row(RecyclerView list, int position) {
        // Works only for laid-out rows, which is why setup idles an extra second after the lists
        // fill.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent opened(Class<?> screen) {
        // Waits up to 5 seconds with the looper running, which covers screens started only after a
        // network reply.
        Intent next = Host.nextStarted(5000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
