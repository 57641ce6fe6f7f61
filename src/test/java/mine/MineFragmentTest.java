/*
 * Exercises MainActivity's fourth tab for a newly registered user saved as logged in. It covers
 * the nickname shown, a head picture picked through PictureSelector and uploaded, the entries that
 * open other screens, and the results list that reloads on LiveDataBus events. setUp opens the
 * activity and switches tabs before each test, and tearDown takes the activity down between tests.
 * The third test also checks that closing a second main screen leaves this tab listening, and that
 * the loginOk channel replays its last value to a late observer.
 */
package mine;

import android.app.Activity;
import android.os.Looper;
import app.databinding.*;
import app.login.LoginManager;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obriren.mv.utils.LiveDataBus;
import com.obriren.shuangying.*;
import com.obriren.shuangying.bean.*;
import com.obriren.shuangying.http.DataViewModel;
import com.obriren.shuangying.ui.MainActivity;
import com.obriren.shuangying.ui.my.*;
import com.obriren.shuangying.ui.user.ChangeUserActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import java.io.File;
import java.nio.file.Files;
import java.util.*;

import static android.Manifest.permission.*;
import static com.obriren.shuangying.ui.user.RegisterActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private ActivityController<MainActivity> main;
    private FragmentMyBinding b;
    private MineFragment mine;
    private CommonUseBean user;

    @Before
    public void setUp() {
        Host.setUp();
        // The user is saved before the activity is built, so the tab already finds a logged-in
        // user when it first shows.
        LoginManager.INSTANCE.saveUser(user = newUser());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().getBinding().bottomNavigation.setSelectedItemId(R.id.tab_fore);
        shadowOf(Looper.getMainLooper()).idle();
        mine = main.get().fourthTabFragment;
        b = mine.getBinding();
    }

    /** Its tab would otherwise go on listening on the bus. */
    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    private static String picture() throws Exception {
        // Three arbitrary bytes are enough, because the backend's upload stores the file part as
        // raw bytes without checking its format.
        return Files.write(File.createTempFile("pic", ".png").toPath(), new byte[]{1, 2, 3}).toString();
    }

    @Test
    public void showsTheUserAndSavesAPickedHeadPicture() throws Exception {
        assertEquals("新用户", b.nickNameText.getText().toString());
        // Granted before the tap so that it does not stop at a permission request.
        shadowOf(main.get().getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        b.headImage.performClick();
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture());
        // Answers the picker that the tap launched with one chosen file, using PictureSelector's
        // own result intent.
        shadowOf(main.get()).receiveResult(Host.nextStarted(1000), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        assertTrue(until(() -> "修改成功".equals(toast())));
        String headPic = LoginManager.INSTANCE.currentUser().getHeadPic();
        // The backend stores uploads under file/upload plus a new id and answers users with
        // absolute addresses, hence the base-URL prefix.
        assertTrue(headPic.startsWith(Host.backend().baseUrl() + "file/upload"));
        // Logging in again shows that the backend kept the new head picture, not just the local
        // copy.
        assertEquals(headPic, login(user.getUserName(), user.getPwd()).getHeadPic());
    }

    @Test
    public void entriesOpenTheirScreens() {
        b.changeInfoText.performClick();
        b.collectionText.performClick();
        b.feedbackText.performClick();
        b.settingText.performClick();
        for (Class<?> screen : new Class<?>[]{SettingActivity.class, FeedBackActivity.class, MyCollectionActivity.class, ChangeUserActivity.class}) {
            assertEquals(screen.getName(), Host.nextStarted(1000).getComponent().getClassName()); // latest first
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsResultsAndReloadsOnUpdateEventAndLoginOk() throws Exception {
        assertTrue(mine.getResultAdapter().getData().isEmpty());
        // A separate view model calls the backend directly, so the result is created without going
        // through any screen.
        DataViewModel vm = new DataViewModel();
        vm.getNewsByClass(1);
        until(() -> vm.getCollectedNewsLive().getValue() != null);
        // The first news item of class 1, read from getCollectedNewsLive, becomes the result's
        // source.
        JxfNewsBean news = vm.getCollectedNewsLive().getValue().get(0);
        // The list holds one real file and the literal "addPic". The row below is expected to show
        // only one image, so "addPic" is not uploaded as a picture.
        vm.createResult(true, news, "我的成果", new ArrayList<>(List.of(picture(), "addPic")));
        // This wait only paces the test; the toast text is not checked.
        until(() -> vm.getToastLive().getValue() != null);
        // The list was empty before, so a row appearing shows that this post made the tab reload.
        LiveDataBus.getInstance().getChannel("update_event").postValue("update_event");
        assertTrue(until(() -> mine.getResultAdapter().getData().size() == 1));
        MyResultItemBinding row = ((BaseDataBindingHolder<MyResultItemBinding>) b.resultList.findViewHolderForAdapterPosition(0)).getDataBinding();
        assertEquals("灵感来源:" + news.getTitle(), row.sourceText.getText().toString());
        assertEquals(1, row.imagesView.imageUrls.size());
        // The stored path comes back from the backend's myResults made absolute, so it starts with
        // the server's base URL.
        assertTrue(row.imagesView.imageUrls.get(0).startsWith(Host.backend().baseUrl() + "file/upload"));

        // a second mine tab (a main screen opened on top) that is closed leaves this one listening
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        second.get().getBinding().bottomNavigation.setSelectedItemId(R.id.tab_fore);
        shadowOf(Looper.getMainLooper()).idle();
        second.pause().stop().destroy();
        user.setNickName("改了名");
        // saveUser changes the stored user without calling the backend; the loginOk post is what
        // must make the tab show the new name.
        LoginManager.INSTANCE.saveUser(user);
        LiveDataBus.getInstance().getChannel("loginOk").postValue("");
        assertTrue(until(() -> "改了名".equals(b.nickNameText.getText().toString())));

        List<Object> replayed = new ArrayList<>();
        // This late observer is expected to receive only the empty string posted above, the
        // channel's last value.
        LiveDataBus.getInstance().getChannel("loginOk").observeInternal(main.get(), replayed::add, true);
        // Delivery happens on the main looper, so it must idle before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(""), replayed);
    }
}
