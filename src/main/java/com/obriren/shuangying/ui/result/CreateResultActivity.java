/*
 * Builds a screen for creating a learning result: the user writes a description, can pick a news
 * item, and attaches up to nine images before submitting through DataViewModel. selectedPics is
 * the one list behind the image grid, and whenever there is room for more images it ends with the
 * addPicTag placeholder, which is drawn as the add tile. Tapping the add tile requests camera and
 * storage permissions, then openPicker launches PictureSelector, and onActivityResult puts the
 * returned paths in front of the placeholder. Each toast the view model posts after createResult
 * is shown, broadcasts update_event and closes the screen.
 */
package com.obriren.shuangying.ui.result;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseViewModelActivity;
import app.databinding.PublishNewsBaseBinding;

import kotlin.text.StringsKt;

import app.image.ImageLoader;

import com.obriren.shuangying.engine.GlideEngine;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obriren.mv.utils.LiveDataBus;
import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.JxfNewsBean;
import com.obriren.shuangying.http.DataViewModel;
import com.obriren.shuangying.ui.my.MyCollectionActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import com.tbruyelle.rxpermissions2.RxPermissions;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.luck.picture.lib.style.PictureParameterStyle;

import com.luck.picture.lib.entity.LocalMedia;

import com.obriren.mv.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreateResultActivity extends BaseViewModelActivity<DataViewModel, PublishNewsBaseBinding> {
    /**
     * Shared Launcher instance, the static entry point for opening this screen.
     */
    public static final Launcher Companion = new Launcher(null);

    /**
     * Sentinel entry in selectedPics that the adapter draws as the add tile instead of loading an
     * image.
     */
    public final String addPicTag;
    /**
     * Holds image paths plus at most one addPicTag; every change to it must be followed by
     * notifyDataSetChanged on picAdapter for the grid to update.
     */
    public final ArrayList<String> selectedPics;
    /**
     * Cap on real images; after each add or delete the list holds at most nine entries, counting
     * the tag.
     */
    public final int maxPicCount;
    //选中的新闻信息
    public JxfNewsBean newsBean;

    public CreateResultActivity() {
        this.addPicTag = "addPic";
        this.selectedPics = new ArrayList<>();
        this.maxPicCount = 9;

        // Created in the constructor over selectedPics, so the grid shows exactly the entries of
        // that list.
        picAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_story_add_pic_item, this.selectedPics) {
            @Override
            public void convert(BaseViewHolder holder, final String item) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item, "item");
                ImageView picImage = holder.getView(R.id.iv_pic);
                ImageView delImage = holder.getView(R.id.iv_del);
                // Delete icon starts hidden; only entries that are real image paths switch it to
                // visible.
                int delVisibility = View.GONE;
                if (Intrinsics.areEqual(item, getAddPicTag())) {
                    picImage.setImageResource(R.mipmap.ic_add_pic);
                } else {
                    ImageLoader.getInstance().load(item, picImage);
                    delVisibility = View.VISIBLE;
                }
                delImage.setVisibility(delVisibility);
                // The add-label text is the inverse of the delete icon, so it shows only on the
                // add tile.
                holder.setGone(R.id.tv_add_pic, delVisibility == View.VISIBLE);
                // Keeps a reference to this adapter so the delete handler can refresh the whole
                // grid.
                final BaseQuickAdapter adapter = this;
                delImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        onDeleteClick(CreateResultActivity.this, holder, adapter, v);
                    }
                });
                picImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        onPicClick(item, CreateResultActivity.this, v);
                    }
                });
            }

            public static final void onDeleteClick(CreateResultActivity activity, BaseViewHolder holder, BaseQuickAdapter adapter, View it) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                // The holder's adapter position is used directly as the index into selectedPics.
                activity.getSelectedPics().remove(holder.getAdapterPosition());
                // Puts the tag back at the end once space frees up, e.g. nine images and no tag,
                // delete one, 8 < 9, tag appended; the contains check stops a second tag being
                // added when one is already there.
                if (activity.getSelectedPics().size() < activity.getMaxPicCount() && !activity.getSelectedPics().contains(activity.getAddPicTag())) {
                    activity.getSelectedPics().add(activity.getAddPicTag());
                }
                // A full refresh is used because a removal can be followed by an append, changing
                // more than one position.
                adapter.notifyDataSetChanged();
            }

            public static final void onPicClick(String item, final CreateResultActivity activity, View it) {
                Intrinsics.checkNotNullParameter(item, "item");
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Only the add tile reacts; tapping an image that is already chosen does nothing.
                if (Intrinsics.areEqual(item, activity.getAddPicTag())) {
                    // RxPermissions emits a single boolean that is true only when all three
                    // permissions are granted.
                    new RxPermissions(activity).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> onPermissionResult(activity, granted));
                }
            }

            public static final void onPermissionResult(CreateResultActivity activity, Boolean it) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // On denial a toast asks the user to grant the permissions and the picker is not
                // opened.
                if (it.booleanValue()) {
                    activity.openPicker();
                } else {
                    ToastUtils.INSTANCE.showToast("请同意对应的权限才能使用该功能");
                }
            }
        };
    }

    // Static entry points to submit() and openPicker()
    public static final void access$submit(CreateResultActivity activity) {
        activity.submit();
    }

    public static final void access$openPicker(CreateResultActivity activity) {
        activity.openPicker();
    }

    public final BaseQuickAdapter<String, BaseViewHolder> picAdapter;

    public static final void onCollectionClick(CreateResultActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MyCollectionActivity.Companion.start(activity.getAppContext(), true);
    }

    public static final void onResultCreated(CreateResultActivity activity, String it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ToastUtils.INSTANCE.showToast(it);
        // Broadcasts update_event on the bus before this screen closes.
        LiveDataBus.getInstance().getChannel("update_event").postValue("update_event");
        activity.finish();
    }

    public static final void onNewsSelected(CreateResultActivity activity, Object it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Any value that is not a JxfNewsBean is ignored, so newsBean keeps its previous value,
        // which is null until a first item arrives.
        if (it instanceof JxfNewsBean) {
            activity.newsBean = (JxfNewsBean)it;
            activity.getBinding().titleView.setText(((JxfNewsBean)it).getTitle());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_result;
    }

    public final String getAddPicTag() {
        return this.addPicTag;
    }

    public final BaseQuickAdapter<String, BaseViewHolder> getPicAdapter() {
        return this.picAdapter;
    }

    public final int getMaxPicCount() {
        return this.maxPicCount;
    }

    public final ArrayList<String> getSelectedPics() {
        return this.selectedPics;
    }

    public final void openPicker() {
        // maxSelectNum is the number of free slots: the list size includes the tag, so two images
        // plus the tag give 9 - 3 + 1 = 7. Compression is on, so onActivityResult usually finds a
        // compressed path.
        PictureSelector.create(this).setPictureStyle(PictureParameterStyle.ofDefaultStyle()).imageEngine(GlideEngine.createGlideEngine()).selectionMode(PictureConfig.MULTIPLE).isCamera(false).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isGif(false).maxSelectNum((this.maxPicCount - this.selectedPics.size()) + 1).freeStyleCropEnabled(true).circleDimmedLayer(false).isCompress(true).isPreviewImage(true).isPreviewEggs(false).isOpenClickSound(false).compressQuality(100).isSingleDirectReturn(false).cropImageWideHigh(100, 100).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("创建学习成果");
        // The menu click runs submit; the Integer overload unwraps the argument, ignores it and
        // returns Unit.
        addMenu(R.layout.menu_create, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer num) {
                invoke(num.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int it) {
                CreateResultActivity.this.submit();
            }
        });
        // Seeds the list with the tag before the adapter is attached, so the grid first shows only
        // the add tile.
        this.selectedPics.add(this.addPicTag);
        PublishNewsBaseBinding binding = getBinding();
        binding.collectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CreateResultActivity.onCollectionClick(CreateResultActivity.this, view);
            }
        });
        // Three-column grid of image tiles.
        binding.picRecycler.setLayoutManager(new GridLayoutManager(getAppContext(), 3));
        binding.picRecycler.setAdapter(getPicAdapter());
        // Every value on the toast LiveData is handled the same way, by onResultCreated.
        getViewModel().getToastLive().observe(this, it -> onResultCreated(this, it));
        LiveDataBus.getInstance().getChannel("selNews").observe(this, it -> onNewsSelected(this, it));
    }

    public final void submit() {
        // The description is trimmed, so a description of only whitespace counts as empty.
        String desc = StringsKt.trim(String.valueOf(getBinding().descEdit.getText())).toString();
        // Size 1 means the list holds just the tag, so no image has been chosen; syncing needs at
        // least one. This check runs before the description check.
        if (getBinding().syncCheck.isChecked() && this.selectedPics.size() == 1) {
            ToastUtils.INSTANCE.showToast("同步成果请上传图片信息");
        } else if (TextUtils.isEmpty(desc)) {
            ToastUtils.INSTANCE.showToast("描述不能为空");
        } else {
            // newsBean may still be null here if no news item has been selected.
            getViewModel().createResult(getBinding().syncCheck.isChecked(), this.newsBean, desc, this.selectedPics);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes and cancelled picks are ignored.
        if (RESULT_OK == resultCode && PictureConfig.CHOOSE_REQUEST == requestCode) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() > 0) {
                for (LocalMedia media : list) {
                    // Uses the compressed file when one was produced, otherwise the real path.
                    if (media.isCompressed()) {
                        // Inserting at index 0 keeps the tag last; because each item goes to the
                        // front, a batch ends up in reverse order ahead of earlier images.
                        getSelectedPics().add(0, media.getCompressPath());
                    } else {
                        getSelectedPics().add(0, media.getRealPath());
                    }
                }
                // Example: one image plus the tag, eight picked, 10 entries > 9, so the tag is
                // removed, leaving nine images and no add tile.
                if (this.selectedPics.size() > this.maxPicCount) {
                    this.selectedPics.remove(this.addPicTag);
                }
                this.picAdapter.notifyDataSetChanged();
            }
        }
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Starts the screen with no extras.
            Intent intent = new Intent(context, CreateResultActivity.class);
            context.startActivity(intent);
        }
    }
}
