/*
 * Binds the publish form layout, which has no variables. The one-argument constructor asks
 * mapBindings for an eight-slot array, with the root in slot 0 and the seven registered ids in
 * slots 1 to 7. It then passes the checkbox, content editor, title text, two selector layouts,
 * picture list and step text to PublishNewsBaseBinding. The dirty flag is set to 1 once during
 * construction and cleared by the first executeBindings, which writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obriren.mv.view.MyEditText;
import com.obriren.shuangying.R;

public class PublishNewsBinding extends PublishNewsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_sel_news, 1);
        // The title view is registered as et_title but cast to TextView in the constructor, so the
        // layout's view for this id must be a TextView or a subclass of it.
        sViewsWithIds.put(R.id.et_title, 2);
        sViewsWithIds.put(R.id.cb_open, 3);
        sViewsWithIds.put(R.id.ll_sel_time, 4);
        sViewsWithIds.put(R.id.tv_step, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.rv_pic, 7);
    }

    // views
    public final LinearLayout layoutRoot;
    public long mDirtyFlags = -1L;

    public PublishNewsBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PublishNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 3 comes
        // first, then slots 6, 2, 1, 4, 7 and 5.
        super(bindingComponent, root, 0, (CheckBox) bindings[3],
                (MyEditText) bindings[6],
                (TextView) bindings[2],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[4],
                (RecyclerView) bindings[7],
                (TextView) bindings[5]);


        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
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
