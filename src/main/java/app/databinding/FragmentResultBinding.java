/*
 * Wires the gallery tab layout into RefreshListBaseBinding. mapBindings fills three slots, and
 * slots 1 and 2 are cast to the refresh layout and its RecyclerView and passed to the superclass
 * constructor. Slot 0 becomes rootLayout here. invalidateAll sets the dirty flag to 1 and requests
 * a rebind, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obriren.shuangying.R;

/**
 * Gallery tab: a refresh layout and its list under a LinearLayout root; nothing is bound.
 */
public class FragmentResultBinding extends RefreshListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * The indexes R.id.refresh → 1 and R.id.rv_list → 2 are the ones the super call reads, so
     * renumbering one means changing both places.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        // Slot 0 is the root, so the ids take 1 and 2 and mapBindings needs 3 slots.
        sViewsWithIds.put(R.id.rv_list, 2);
    }

    // views
    public final LinearLayout rootLayout;
    /**
     * Stays -1 only until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentResultBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both casts are evaluated before super runs, so a wrong view type fails before any field
        // of this class is set.
        super(bindingComponent, root, 0, (SmartRefreshLayout) bindings[1],
                (RecyclerView) bindings[2]);


        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root needs its tag cleared, since the other two views were matched by id.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
}
