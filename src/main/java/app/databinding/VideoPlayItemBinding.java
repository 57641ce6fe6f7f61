/*
 * Binds one JxfVideoBean to an item with a cover image, a title and a play view. setVideo, or
 * setVariable with id 7, stores the bean, sets dirty bit 0 and requests a rebind. executeBindings
 * takes a snapshot of the flags and clears them, reads the title and cover URL, and writes them to
 * the views. The play view is found by its id and handed to the superclass, while the root, cover
 * and title come from binding tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.obriren.shuangying.R;
import com.obriren.shuangying.adapter.BindingAdapter;
import com.obriren.shuangying.bean.JxfVideoBean;

import moe.codeest.enviews.ENPlayView;

public class VideoPlayItemBinding extends LayoutHomeVideoItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the play view is mapped by id, into slot 3 of the four-slot array; slots 0 to 2
        // hold the root, the cover image and the title.
        sViewsWithIds.put(R.id.start, 3);
    }

    // views
    public final LinearLayout layoutRoot;
    public final ImageView coverImage;
    // bit 0: video changed, bit 1: everything invalidated
    public long mDirtyFlags = -1L;

    public VideoPlayItemBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public VideoPlayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ENPlayView) bindings[3]);


        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);

        resetDirty();
    }

    public final TextView titleText;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setVideo(JxfVideoBean Video) {
        this.video = Video;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 7 is the same id setVariable accepts, so observers of this binding are
        // notified whichever path set the bean.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String videoTitle = null;
        String videoOtherdata = null;
        JxfVideoBean video = this.video;

        // When there is no bean, both strings stay null and are still passed on, so the adapters
        // receive null for both the cover and the title.
        if ((dirtyFlags & 0x3L) != 0) {

            if (video != null) {
                // read video.title
                videoTitle = video.getTitle();
                videoOtherdata = video.getVideoCoverUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.bindImageUrl(this.coverImage, videoOtherdata, false, 0);
            TextViewBindingAdapter.setText(this.titleText, videoTitle);
        }
    }

    public void resetDirty() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        resetDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of another type throws ClassCastException from the cast; any other id returns
        // false.
        if (variableId == 7) {
            setVideo((JxfVideoBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
