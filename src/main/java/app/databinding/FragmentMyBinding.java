/*
 * Builds the mine tab's view holder. The static id table tells mapBindings which slot each found
 * view fills, and the three-argument constructor casts those slots into typed final fields.
 * mDirtyFlags records whether a binding pass is still owed: invalidateAll sets it and requests a
 * rebind, and executeBindings only clears it because no view is written. hasPendingBindings reads
 * the flag under the same lock that its writers use.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obriren.shuangying.R;

/**
 * Mine tab binding: the user's head picture, nickname and signature, four entries and the list of
 * the user's results. Every view except the root is registered by id, and no variables are bound.
 */
public class FragmentMyBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps each layout id to its slot in the bindings array, and each number must match the index
     * the constructor reads, e.g. R.id.tv_sign → 3 → signText.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Filled once in the static initializer, so it is ready before any constructor passes it
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_nick_name, 2);
        sViewsWithIds.put(R.id.tv_sign, 3);
        sViewsWithIds.put(R.id.tv_change_info, 4);
        sViewsWithIds.put(R.id.tv_my_collection, 5);
        sViewsWithIds.put(R.id.tv_feedback, 6);
        sViewsWithIds.put(R.id.tv_setting, 7);
        // Ids take slots 1 to 8 and slot 0 is the root, so 8 + 1 = 9 slots.
        sViewsWithIds.put(R.id.rv_result, 8);
    }

    // views
    public final LinearLayout layoutRoot;
    public final ImageView headImage;
    public final TextView nickNameText;
    public final TextView signText;
    public final TextView changeInfoText;
    public final TextView collectionText;
    public final TextView feedbackText;
    public final TextView settingText;
    public final RecyclerView resultList;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentMyBinding(DataBindingComponent bindingComponent, View root) {

        // mapBindings walks root once and fills 9 slots, then the array goes to the three-argument
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 0 local fields because no observable objects are tracked, so onFieldChange has
     * nothing to react to.
     */
    public FragmentMyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        // Each cast assumes the view type in the layout, and a different type at that slot throws
        // ClassCastException here.
        this.layoutRoot = (LinearLayout) bindings[0];
        // The root is found by tag, not id, so its tag is dropped.
        this.layoutRoot.setTag(null);
        this.headImage = (ImageView) bindings[1];
        this.nickNameText = (TextView) bindings[2];
        this.signText = (TextView) bindings[3];
        this.changeInfoText = (TextView) bindings[4];
        this.collectionText = (TextView) bindings[5];
        this.feedbackText = (TextView) bindings[6];
        this.settingText = (TextView) bindings[7];
        this.resultList = (RecyclerView) bindings[8];
        setRootTag(root);

        // Runs last, after every field is assigned, so a pass it requests sees all views set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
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
        // Returns false for every id, which tells the caller the variable is not part of this
        // layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the whole pass, and hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
