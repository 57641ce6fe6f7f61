/*
 * Binds the consent screen by handing views to the JurisdictionBinding constructor and keeping
 * only the root layout itself. The views passed up are the title, the content text, the list, two
 * document links and the agree and disagree buttons. They come from the slot array mapBindings
 * builds from the id table in the static block. With no variables, the binding's only state is a
 * dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obriren.shuangying.R;

/**
 * Consent screen binding (activity_jurisdiction). Nothing is bound.
 */
public class ActivityJurisdictionBinding extends JurisdictionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_jur_title, 1);
        sViewsWithIds.put(R.id.tv_jur_content, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
        sViewsWithIds.put(R.id.tv_user_agreement, 4);
        sViewsWithIds.put(R.id.tv_privacy_policy, 5);
        sViewsWithIds.put(R.id.tv_disagree, 6);
        // Slot 0 is the root and ids take slots 1 to 7, so mapBindings gets 8 slots.
        sViewsWithIds.put(R.id.tv_agree, 7);
    }

    // views
    public final LinearLayout rootLayout;
    /**
     * Begins at -1 so the binding counts as pending before its first pass.
     */
    public long mDirtyFlags = -1L;

    public ActivityJurisdictionBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityJurisdictionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in slot order 1 to 5, then slot 7 (tv_agree) before slot 6 (tv_disagree).
        // This order has to match the superclass constructor's parameters.
        super(bindingComponent, root, 0, (TextView) bindings[1],
                (TextView) bindings[2],
                (RecyclerView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[6]);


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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag and writes nothing, since no expressions are bound.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
