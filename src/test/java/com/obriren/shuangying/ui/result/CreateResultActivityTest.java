/*
 * Exercises the screen that publishes a result with pictures, a description and an optional
 * collected news item. The helpers share the screen field. open starts the screen with or without
 * the camera and storage permissions. tile and tap reach a picture tile, where -1 means the last
 * one. pick answers the picker the screen started with n new files. submit fills the form and
 * presses the title-bar button. The tests cover a full send read back through the view model, a
 * refused permission, the nine-picture limit with deletion, and the form checks.
 */
package com.obriren.shuangying.ui.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obriren.mv.utils.LiveDataBus;
import com.obriren.shuangying.Host;
import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.JxfMyResult;
import com.obriren.shuangying.http.DataViewModel;
import com.obriren.shuangying.ui.my.MyCollectionActivity;
import com.obriren.shuangying.ui.my.MyCollectionActivityTest;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class CreateResultActivityTest {
    /**
     * The permissions granted in open and answered in the refused-permission test. Granting them
     * up front lets a tap go straight to the picker.
     */
    private static final String[] ASKED = {CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
    private CreateResultActivity screen;

    @Before
    public void setUp() {
        Host.setUp();
    }

    private void open(boolean granted) {
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        CreateResultActivity.Companion.start(Robolectric.buildActivity(Activity.class).setup().get());
        screen = Host.open(Host.nextStarted(1000));
    }

    /** A view of the tile at a position (-1: the last, the add tile while there is one). */
    private View tile(int position, int id) {
        // Idles first so adapter changes from an earlier step are laid out before the holder is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getBinding().picRecycler.findViewHolderForAdapterPosition(
                position < 0 ? screen.getPicAdapter().getItemCount() - 1 : position).itemView.findViewById(id);
    }

    private void tap(int position, int id) {
        Host.touch(tile(position, id)); // on the add tile, a finger on its word reaches the tile
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picker the screen opened hands back n new files, as the library does. */
    private void pick(int n) throws Exception {
        Intent picker = Host.nextStarted(1000);
        List<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File file = File.createTempFile("pic", ".jpg");
            // Writes a few bytes per file, with the last byte differing per file, so each pick is
            // a distinct, non-empty file.
            Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) i});
            LocalMedia m = new LocalMedia();
            m.setRealPath(file.getPath());
            media.add(m);
        }
        // putIntentResult packs the list the way the library returns a result. receiveResult then
        // delivers it to the screen as the answer to the picker intent.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void submit(boolean sync, String desc) {
        screen.getBinding().syncCheck.setChecked(sync);
        screen.getBinding().descEdit.setText(desc);
        screen.getLlMenuRight().getChildAt(0).performClick();
    }

    @Test
    public void aResultWithPicturesAndACollectedNewsIsSent() throws Exception {
        // A logged-in user with news 5 collected, so the collection screen opened later has
        // exactly one row.
        DataViewModel vm = MyCollectionActivityTest.logIn("13900060001");
        vm.collectionNews(5);
        assertTrue(Host.idleUntil(() -> vm.getToastLive().getValue() != null, 5000));
        List<Object> updates = new ArrayList<>();
        // Records every post on update_event so the test can check that exactly one follows the
        // send.
        LiveDataBus.getInstance().getChannel("update_event").observeForever(updates::add);
        open(true);
        tap(-1, R.id.iv_pic);
        pick(2);
        // Opens the collection screen from this form. Choosing its row finishes that screen and
        // brings the news back here as the title.
        screen.getBinding().collectionView.performClick();
        MyCollectionActivity collection = Host.open(Host.nextStarted(1000));
        assertTrue(Host.idleUntil(() -> collection.getAdapter().getData().size() == 1, 5000));
        collection.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(collection.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("行业动态 第5期", screen.getBinding().titleView.getText().toString());

        // Sync is on and two pictures are attached, which passes the picture check shown in the
        // last test.
        submit(true, "学以致用");
        assertTrue(Host.idleUntil(screen::isFinishing, 5000));
        assertEquals("发布成功", getTextOfLatestToast());
        assertEquals(List.of("update_event"), updates);
        vm.getMyResult();
        assertTrue(Host.idleUntil(() -> vm.getMyResultLive().getValue() != null, 5000));
        JxfMyResult sent = vm.getMyResultLive().getValue().get(0);
        // Stored images are joined with "|", so two parts mean both picked files were sent.
        assertEquals(2, sent.getImages().split("\\|").length);
        assertEquals(5, sent.getJrNews().getId());
    }

    @Test
    public void aRefusedPermissionShowsTheMessageAndOpensNoPicker() {
        open(false);
        tap(-1, R.id.iv_pic);
        // Without granted permissions, the tap produces a permission request, seen as a started
        // intent with that action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Host.nextStarted(300).getAction());
        ((RxPermissions.PermissionsFragment) screen.getSupportFragmentManager().findFragmentByTag("RxPermissions"))
                .onRequestPermissionsResult(42, ASKED, new int[]{0, -1, 0});
        // The results deny the second permission (-1), and that single denial is enough for the
        // message.
        assertEquals("请同意对应的权限才能使用该功能", getTextOfLatestToast());
        // No intent within 300 ms means no picker was opened.
        assertNull(Host.nextStarted(300));
    }

    @Test
    public void nineAtMostAndTheDeleteMarkBringsTheAddTileBack() throws Exception {
        open(true);
        tap(-1, R.id.iv_pic);
        // With no picture chosen yet, the picker may select nine.
        assertEquals(9, PictureSelectionConfig.getInstance().maxSelectNum);
        pick(2);
        // A picture tile shows no text, while the add tile shows its label.
        assertEquals(List.of(), Host.texts((View) tile(0, R.id.iv_pic).getParent()));
        assertEquals(List.of("添加图片"), Host.texts((View) tile(-1, R.id.iv_pic).getParent()));
        Thread.sleep(850); // the picker ignores a second open within 800 ms
        // The real sleep passes the picker's wall-clock guard, and idleFor moves the looper clock
        // forward by the same amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(850));
        tap(-1, R.id.iv_pic);
        // Two pictures are already chosen, so the limit drops to 9 - 2 = 7.
        assertEquals(7, PictureSelectionConfig.getInstance().maxSelectNum);
        pick(7);
        // Nine pictures fill all nine tiles, so the add tag is no longer in the selected list.
        assertEquals(9, screen.getPicAdapter().getItemCount());
        assertFalse(screen.getSelectedPics().contains(screen.getAddPicTag()));
        tap(0, R.id.iv_del);
        assertEquals(9, screen.getPicAdapter().getItemCount());
        // Deleting one picture leaves eight, and the add tag comes back last at index 8, which
        // keeps the tile count at nine.
        assertEquals(8, screen.getSelectedPics().indexOf(screen.getAddPicTag()));
    }

    @Test
    public void syncWithoutPictureAndAnEmptyDescriptionShowTheirMessageAndSendNothing() {
        // Permissions are not granted here because neither check reaches the picker.
        open(false);
        submit(true, "有描述");
        assertEquals("同步成果请上传图片信息", getTextOfLatestToast());
        // A description of only spaces is refused as empty.
        submit(false, "  ");
        assertEquals("描述不能为空", getTextOfLatestToast());
        // The condition never holds, so this only runs the looper for 200 ms, giving a request
        // time to start. The null loading event afterwards shows nothing was sent.
        Host.idleUntil(() -> false, 200);
        assertNull(screen.getViewModel().getUiChange().getShowLoadingEvent().getValue());
        assertFalse(screen.isFinishing());
    }
}
