/*
 * Holds typed references to every view of the login screen, all drawn from the array mapBindings
 * fills by id slot. These are the phone and password fields, the login, reset-password and
 * register views, the consent check box, the user-rule and privacy links, and the root layout. The
 * layout binds no data, so the dirty flag is the only state. invalidateAll sets it to 1 with a
 * rebind request, executeBindings resets it, hasPendingBindings reports it, and every read and
 * write happens under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obriren.mv.view.MyEditText;
import com.obriren.shuangying.R;

/**
 * Login screen (activity_login): fields, buttons, consent box and document links.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.tv_login, 3);
        sViewsWithIds.put(R.id.tv_reset_pwd, 4);
        sViewsWithIds.put(R.id.tv_register, 5);
        sViewsWithIds.put(R.id.cb_agree, 6);
        sViewsWithIds.put(R.id.tv_user_rule, 7);
        // Slot 0 is the root and ids take slots 1 to 8, so mapBindings gets 9 slots.
        sViewsWithIds.put(R.id.tv_privacy, 8);
    }

    // views
    public final CheckBox agreeCheck;
    public final MyEditText phoneEdit;
    public final MyEditText passwordEdit;
    public final TextView resetPwdView;
    public final TextView registerView;
    public final TextView loginView;
    public final TextView userRuleView;
    public final TextView privacyView;
    public final LinearLayout rootLayout;
    /**
     * Starts at -1, so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero tells the base class there are no observable fields to track.
        super(bindingComponent, root, 0);
        // Fields are assigned out of slot order, so check each index against the table: cb_agree
        // is 6, et_phone 1, et_password 2, tv_reset_pwd 4, tv_register 5, tv_login 3, tv_user_rule
        // 7 and tv_privacy 8.
        this.agreeCheck = (CheckBox) bindings[6];
        this.phoneEdit = (MyEditText) bindings[1];
        this.passwordEdit = (MyEditText) bindings[2];
        this.resetPwdView = (TextView) bindings[4];
        this.registerView = (TextView) bindings[5];
        this.loginView = (TextView) bindings[3];
        this.userRuleView = (TextView) bindings[7];
        this.privacyView = (TextView) bindings[8];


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
     * Always false, as no observable field is registered.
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
