/*
 * Turns the inflated register layout into typed view fields. The static table gives each view id a
 * slot, mapBindings fills a ten-slot array from the view tree, and the constructor casts each slot
 * into its field. No variables exist, so a dirty flag is the only state. The constructor's
 * invalidateAll marks one pass as pending, and executeBindings just clears the flag because there
 * is nothing to write to the views.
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
 * Register screen (activity_register): fields, code button, consent box, links and submit.
 */
public class ActivityRegisterBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps each view id to a slot. A slot number here must match the index the constructor reads,
     * or the wrong view is cast into a field.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_nickname, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.tv_get_code, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.cb_agree, 6);
        sViewsWithIds.put(R.id.tv_user_agreement, 7);
        sViewsWithIds.put(R.id.tv_privacy_policy, 8);
        // Slot 0 is the root and ids take slots 1 to 9, so mapBindings gets 10 slots.
        sViewsWithIds.put(R.id.tv_register, 9);
    }

    // views
    public final TextView tvGetCode;
    public final TextView tvUserAgreement;
    public final TextView tvPrivacyPolicy;
    public final TextView tvRegister;
    public final CheckBox cbAgree;
    public final MyEditText etPhone;
    public final MyEditText etNickname;
    public final MyEditText etCode;
    public final MyEditText etPassword;
    public final LinearLayout rootLayout;
    /**
     * Starts at -1 so a pass already counts as pending before the constructor's invalidateAll sets
     * 1; any nonzero value means pending.
     */
    public long mDirtyFlags = -1L;

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view's type in the layout, or a ClassCastException is thrown during
     * construction.
     */
    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so no observable is tracked, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0);
        this.tvGetCode = (TextView) bindings[4];
        this.tvUserAgreement = (TextView) bindings[7];
        this.tvPrivacyPolicy = (TextView) bindings[8];
        this.tvRegister = (TextView) bindings[9];
        this.cbAgree = (CheckBox) bindings[6];
        this.etPhone = (MyEditText) bindings[1];
        this.etNickname = (MyEditText) bindings[2];
        this.etCode = (MyEditText) bindings[3];
        this.etPassword = (MyEditText) bindings[5];


        this.rootLayout = (LinearLayout) bindings[0];
        // The root was found by tag, which is dropped once the view is captured.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Runs last, after every field is set, so the pass it schedules sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the reads in hasPendingBindings and the clear
        // in executeBindings when they run on other threads.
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
