/*
 * Maps the reset password layout onto typed view fields and keeps only a dirty flag, since no
 * variable feeds the views. mapBindings fills six slots, the root plus the five ids in the table,
 * and the constructor casts them into fields. invalidateAll then executeBindings move the flag
 * from pending to idle.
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
 * Password reset screen (activity_reset_pwd): phone, code with its button, new password, submit.
 */
public class ActivityResetPwdBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * To add a view, give it slot 6 here, pass a count of 7 to mapBindings, and add a cast of
     * bindings[6] in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.tv_get_code, 3);
        sViewsWithIds.put(R.id.et_new_password, 4);
        // Slot 0 is the root and ids take slots 1 to 5, so mapBindings gets 6 slots.
        sViewsWithIds.put(R.id.tv_submit, 5);
    }

    // views
    public final TextView tvGetCode;
    public final TextView tvSubmit;
    public final MyEditText etPhone;
    public final MyEditText etCode;
    public final MyEditText etNewPassword;
    public final LinearLayout rootLayout;
    /**
     * Both -1 and 1 read as pending. Only executeBindings writes 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityResetPwdBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityResetPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvGetCode = (TextView) bindings[3];
        this.tvSubmit = (TextView) bindings[5];
        this.etPhone = (MyEditText) bindings[1];
        this.etCode = (MyEditText) bindings[2];
        this.etNewPassword = (MyEditText) bindings[4];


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

    /**
     * Returns true from construction until the first executeBindings, as the flag goes -1, then 1,
     * then 0.
     */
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
        // With no expressions to evaluate, clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
