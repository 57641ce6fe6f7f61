/*
 * Binds the search screen layout, which has no variables. The one-argument constructor asks
 * mapBindings for a ten-slot array, with the root in slot 0 and the nine registered ids in slots 1
 * to 9. It passes the cast views to SearchBaseBinding and keeps the root in rootLayout. The dirty
 * flag is set to 1 during construction and cleared by the first executeBindings, which writes
 * nothing; setVariable rejects every id.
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

import com.donkingliang.labels.LabelsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obriren.mv.view.MyEditText;
import com.obriren.shuangying.R;

public class SearchBinding extends SearchBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_back, 1);
        sViewsWithIds.put(R.id.et_key, 2);
        // Slots 3, 4 and 6 all hold TextViews, so the constructor tells them apart only by slot: 3
        // is the search button, 4 the no-result text and 6 the clear-history text.
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.tv_no_search, 4);
        sViewsWithIds.put(R.id.ll_search_history, 5);
        sViewsWithIds.put(R.id.tv_clean_history, 6);
        sViewsWithIds.put(R.id.labels, 7);
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.rv_list, 9);
    }

    // views
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order. For example, slot 2, the
        // keyword editor, comes first, and slot 1, the back icon, comes sixth.
        super(bindingComponent, root, 0, (MyEditText) bindings[2],
                (LabelsView) bindings[7],
                (LinearLayout) bindings[5],
                (SmartRefreshLayout) bindings[8],
                (RecyclerView) bindings[9],
                (ImageView) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[3]);


        this.rootLayout = (LinearLayout) bindings[0];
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
