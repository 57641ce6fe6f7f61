/*
 * Binds a layout whose LinearLayout root is the only collected view and passes no views to the
 * base class. mapBindings returns one slot, which becomes rootLayout once its tag is cleared. The
 * binding is then attached to the root and marked dirty. Since nothing is bound, executeBindings
 * only resets the flag that hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Splash screen binding (activity_splash). Nothing is bound.
 */
public class ActivitySplashBinding extends SplashBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * There are no ids. The one view, slot 0, is the root and is found by tag.
     */
    public static final SparseIntArray sViewsWithIds =
            null;

    // views
    public final LinearLayout rootLayout;
    /**
     * -1 at first; invalidateAll sets 1 and executeBindings 0.
     */
    public long mDirtyFlags = -1L;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {

        // One slot, for the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);


        // The cast holds only while the layout's root is a LinearLayout; otherwise it throws
        // ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Last step, so rootLayout is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Done outside the lock; the scheduled executeBindings resets the flag to 0.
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
