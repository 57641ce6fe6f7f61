/*
 * Binds a layout made of a root linear layout and two edit texts, with no variables or
 * expressions. The constructor gathers the views with mapBindings, passes the two edit texts to
 * the base class and marks the binding dirty once. The first executeBindings only clears the dirty
 * flag, so the binding never writes to these views after inflation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obriren.mv.view.MyEditText;
import com.obriren.shuangying.R;

public class EditNewsBinding extends EditContentBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot indices decide where each view lands in the array mapBindings returns. The
        // constructor reads slot 1 as the description field and slot 2 as the content field, so
        // the map and the casts must change together.
        sViewsWithIds.put(R.id.et_des, 1);
        sViewsWithIds.put(R.id.et_cons, 2);
    }

    // views
    public final LinearLayoutCompat rootLayout;
    public long mDirtyFlags = -1L;

    public EditNewsBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public EditNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MyEditText) bindings[2],
                (MyEditText) bindings[1]);


        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        resetDirty();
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public void resetDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        resetDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
