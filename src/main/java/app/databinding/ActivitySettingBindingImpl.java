/*
 * Finds the settings rows by id in ten slots and hands them to the abstract base, which keeps them
 * as fields; only the root stays here. Construction runs the table, then mapBindings, the base
 * constructor, root tag removal and invalidateAll. executeBindings later only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obriren.shuangying.R;

/**
 * Settings binding (activity_setting). Nothing is bound.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Slots run from account at 1 to exit at 9, which is not the order of the base constructor's
     * parameters.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_account, 1);
        sViewsWithIds.put(R.id.tv_reset_password, 2);
        sViewsWithIds.put(R.id.tv_check_password, 3);
        sViewsWithIds.put(R.id.tv_push_hint, 4);
        sViewsWithIds.put(R.id.iv_push_switch, 5);
        sViewsWithIds.put(R.id.tv_check_update, 6);
        sViewsWithIds.put(R.id.tv_user_agreement, 7);
        sViewsWithIds.put(R.id.tv_privacy_policy, 8);
        // Slot 0 is the root and ids take slots 1 to 9, so mapBindings gets 10 slots.
        sViewsWithIds.put(R.id.tv_exit, 9);
    }

    // views
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the slots are passed out of
        // sequence: checkUpdate takes 6, pushHint 4, pushSwitch 5, the two documents 7 and 8, exit
        // 9, then account 1, resetPassword 2 and checkPassword 3.
        super(bindingComponent, root, 0, (TextView) bindings[6],
                (TextView) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);


        // Only the root is kept in this class; the other nine views live in the base fields.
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
        // Reads the flag under the same lock the writers use, so a concurrent invalidateAll or
        // executeBindings is seen either in full or not at all.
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
