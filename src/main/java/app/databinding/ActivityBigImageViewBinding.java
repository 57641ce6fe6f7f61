/*
 * Holds typed references to the picture viewer's pager, close button and page counter, taken from
 * the array that mapBindings fills by id slot. The layout declares no variables or observed
 * fields, so the only state is one dirty flag. invalidateAll sets it and asks for a rebind,
 * executeBindings clears it without touching any view, and hasPendingBindings reports whether it
 * is non-zero. The flag is read and written only under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obriren.shuangying.R;

/**
 * Picture viewer (activity_big_image_view): pager, close button and page counter.
 */
public class ActivityBigImageViewBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tv_close, 2);
        // Slot 0 is the root and ids take slots 1 to 3, so mapBindings gets 4 slots.
        sViewsWithIds.put(R.id.tv_index, 3);
    }

    // views
    public final TextView closeButton;
    public final ViewPager2 viewPager;
    public final TextView indexText;
    public final FrameLayout rootLayout;
    /**
     * Starts with every bit set, so a pass counts as pending even before the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityBigImageViewBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityBigImageViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the slot its id was given in the table, whatever the field order:
        // tv_close is 2, view_pager is 1 and tv_index is 3.
        this.closeButton = (TextView) bindings[2];
        this.viewPager = (ViewPager2) bindings[1];
        this.indexText = (TextView) bindings[3];


        this.rootLayout = (FrameLayout) bindings[0];
        // The root was found by tag, which is dropped once the view is captured.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * No variables are declared, so none is ever set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
