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
import com.obriren.shuangying.bean.JxfNewsBean;

/**
 * News row binding: the news title beside its picture from imageUrl.
 */
public class LayoutHomeNewsItemBindingImpl extends LayoutHomeNewsItemBinding {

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

    public LayoutHomeNewsItemBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LayoutHomeNewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);


        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.newsImage = (ImageView) bindings[2];
        this.newsImage.setTag(null);
        setRootTag(root);

        // Replaces the initial -1 with 2, so the first pass binds even if no item was set.
        invalidateAll();
    }

    public final TextView titleText;
    public final ImageView newsImage;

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
    public void setItem(JxfNewsBean Item) {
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
            setItem((JxfNewsBean) variable);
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
        JxfNewsBean item = this.item;
        String itemTitle = null;
        String itemImageUrl = null;

        // Bit 0 (set) and bit 1 (reset) both refresh every view; there are no finer flags.
        if ((dirtyFlags & 0x3L) != 0) {

            // With no item, the values stay null and are still passed on.
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.imageUrl
                itemImageUrl = item.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            BindingAdapter.bindImageUrl(this.newsImage, itemImageUrl, false, 0);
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
