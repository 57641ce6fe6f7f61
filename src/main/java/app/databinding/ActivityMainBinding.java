/*
 * Builds the binding for a layout whose LinearLayout root holds a BottomNavigationView.
 * mapBindings fills a two-slot array with the root in slot 0 and the navigation view in slot 1.
 * The long constructor hands slot 1 to the base class, keeps slot 0 as rootLayout and marks the
 * binding dirty. No variables or observed fields exist, so executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obriren.shuangying.R;

/**
 * Main screen binding (activity_main). Nothing is bound.
 */
public class ActivityMainBinding extends MainBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and the one id takes slot 1, so mapBindings gets 2 slots.
        sViewsWithIds.put(R.id.bottom_navigation, 1);
    }

    // views
    public final LinearLayout rootLayout;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; executeBindings sets it to 0,
     * and hasPendingBindings treats any nonzero value as pending.
     */
    public long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast throws ClassCastException if the view with id bottom_navigation is not a
        // BottomNavigationView; the 0 means no observed fields.
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[1]);


        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag by which mapBindings recognised the root.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Runs after the lock is released; the rebind it asks for ends in executeBindings
        // resetting the flag to 0.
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
