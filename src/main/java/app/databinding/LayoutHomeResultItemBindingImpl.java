package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obriren.shuangying.adapter.BindingAdapter;
import com.obriren.shuangying.bean.JxfGallery;

/**
 * Home result cell binding: the gallery cover from coverUrl, with its title below it.
 */
public class LayoutHomeResultItemBindingImpl extends LayoutHomeResultItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * No ids are registered, so all three views, slots 0 to 2, are found by tag.
     */
    public static final SparseIntArray sViewsWithIds =
            null;
    // views
    public final LinearLayout layoutRoot;
    // bit 0: item changed, bit 1: everything invalidated
    public long mDirtyFlags = -1L;

    public LayoutHomeResultItemBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LayoutHomeResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);


        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);

        // Replaces the initial -1 with 2, so the first pass binds even if no item was set.
        invalidateAll();
    }

    public final ImageView coverImage;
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
    public void setItem(JxfGallery Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 3 after setting bit 0; the rebind is requested next.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            setItem((JxfGallery) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared together under the lock. A concurrent setItem marks
            // bit 0 again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JxfGallery item = this.item;
        String itemCoverUrl = null;
        String itemTitle = null;

        // Bit 0 (set) and bit 1 (reset) both refresh every view; there are no finer flags.
        if ((dirtyFlags & 0x3L) != 0) {

            // With no item, the values stay null and are still passed on.
            if (item != null) {
                // read item.coverUrl
                itemCoverUrl = item.getCoverUrl();
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.bindImageUrl(this.coverImage, itemCoverUrl, false, 0);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
