/*
 * Holds typed references to the cancel-account screen's account and password fields, its confirm
 * view and its root layout, looked up through the id-to-slot table built in the static block.
 * Nothing is bound into these views. executeBindings only clears the dirty flag that invalidateAll
 * sets and hasPendingBindings reads, all under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obriren.mv.view.MyEditText;
import com.obriren.shuangying.R;

/**
 * Cancel-account screen (activity_check_pwd): account, password and confirm button.
 */
public class ActivityCheckPwdBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_account, 1);
        sViewsWithIds.put(R.id.et_password, 2);
        // Slot 0 is the root and ids take slots 1 to 3, so mapBindings gets 4 slots.
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }

    // views
    public final MyEditText accountEdit;
    public final MyEditText passwordEdit;
    public final TextView confirmView;
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    /**
     * The slot array comes back from mapBindings and goes straight to the three-argument
     * constructor, which does all the casting.
     */
    public ActivityCheckPwdBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityCheckPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slots follow the table: et_account is 1, et_password is 2 and tv_confirm is 3.
        this.accountEdit = (MyEditText) bindings[1];
        this.passwordEdit = (MyEditText) bindings[2];
        this.confirmView = (TextView) bindings[3];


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
        // requestRebind schedules the pass that ends in executeBindings, which here only resets
        // the flag.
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
     * No observable objects are registered, so no field change ever asks for a rebind.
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
