/*
 * Finds the collection screen's views through mapBindings and the id table. It passes the refresh
 * layout and list up to ActivityMyCollectionBinding and keeps the root layout itself. With no
 * variables, binding work is only a dirty flag: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings sets it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obriren.shuangying.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Collection binding (activity_my_collection). Nothing is bound.
 */
public class ActivityMyCollectionBindingImpl extends ActivityMyCollectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        // Slot 0 is the root and ids take slots 1 to 2, so mapBindings gets 3 slots.
        sViewsWithIds.put(R.id.rv_list, 2);
    }

    // views
    public final LinearLayout rootLayout;
    /**
     * Begins at -1 so the binding reads as pending before any pass.
     */
    public long mDirtyFlags = -1L;

    public ActivityMyCollectionBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityMyCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (refresh) must be cast to SmartRefreshLayout and slot 2 (rv_list) to
        // RecyclerView, in that order, to fill refresh and recyclerView.
        super(bindingComponent, root, 0, (SmartRefreshLayout) bindings[1],
                (RecyclerView) bindings[2]);


        this.rootLayout = (LinearLayout) bindings[0];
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

    /**
     * No observed objects exist, so this never triggers a rebind.
     */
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
