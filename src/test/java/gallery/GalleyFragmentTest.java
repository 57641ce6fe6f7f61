/*
 * Opens MainActivity's second tab and drives its gallery list against the backend. The test waits
 * for the first page, then pulls a load-more and a refresh, and checks that tapping a row opens
 * the picture viewer with that gallery's pictures. The counts 10 and 13 assume ten galleries per
 * page and thirteen in all.
 */
package gallery;

import android.content.Intent;
import android.os.Looper;

import com.obriren.shuangying.Host;
import com.obriren.shuangying.R;
import com.obriren.shuangying.ui.MainActivity;
import com.obriren.shuangying.ui.common.BigImageViewActivity;
import com.obriren.shuangying.ui.my.MyCollectionActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleyFragmentTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void galleriesPageInAndATapOpensThatGallerysPictures() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().bottomNavigation.setSelectedItemId(R.id.tab_two);
        // Idling the main looper lets the tab switch finish before the fragment field is read.
        shadowOf(Looper.getMainLooper()).idle();
        GalleyFragment tab = main.secondTabFragment;
        assertTrue(Host.idleUntil(() -> tab.getGalleryAdapter().getData().size() == 10, 5000));
        Host.pull(tab.getBinding().refreshLayout::autoLoadMore, () -> tab.getGalleryAdapter().getData().size() == 13);
        Host.pull(tab.getBinding().refreshLayout::autoRefresh, () -> tab.getGalleryAdapter().getData().size() == 10);
        // After the refresh the view model is back on page 1, which the backend's page() turns
        // into items 0 to pageSize-1.
        assertEquals(1, tab.getViewModel().getPageIndex());
        assertTrue(Host.texts(tab.getBinding().recyclerView).contains("学习图集 2"));

        // Position 1 is the second gallery; its detail is expected to hold four pictures, the
        // first ending in gallery2_1.png.
        tab.getBinding().recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewer = Host.nextStarted(5000);
        assertEquals(BigImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(4, viewer.getStringArrayListExtra("urls").size());
        assertTrue(viewer.getStringArrayListExtra("urls").get(0).endsWith("/file/gallery2_1.png"));
    }
}
