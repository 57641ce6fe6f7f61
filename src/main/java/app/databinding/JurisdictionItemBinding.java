/*
 * Binds one JurisdictionBean to an item layout with an icon and two texts. setJurisdiction, or
 * setVariable with id 4, stores the bean, sets dirty bit 0 and requests a rebind. executeBindings
 * later takes a snapshot of the flags and clears them under the lock, reads the icon resource id,
 * name and description from the bean, and pushes them to the views through the binding adapters.
 * No id map is given, so every view comes from the layout's binding tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.obriren.shuangying.adapter.BindingAdapter;
import com.obriren.shuangying.bean.JurisdictionBean;

public class JurisdictionItemBinding extends JurisdictionItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds =
            null;
    // views
    public final LinearLayout layoutRoot;
    // bit 0: jurisdiction changed, bit 1: everything invalidated
    public long mDirtyFlags = -1L;

    public JurisdictionItemBinding(DataBindingComponent bindingComponent, View root) {

        // Four slots are used: 0 is the root, 1 the icon, 2 the name and 3 the description. All
        // are found by their binding tags because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public JurisdictionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);


        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.desText = (TextView) bindings[3];
        this.desText.setTag(null);
        setRootTag(root);

        resetDirty();
    }

    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView desText;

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
    public void setJurisdiction(JurisdictionBean Jurisdiction) {
        this.jurisdiction = Jurisdiction;
        synchronized (this) {
            // The OR keeps bit 1 if it is still pending from the constructor, so the first pass
            // after setting a bean sees flags of 3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JurisdictionBean jurisdiction = this.jurisdiction;
        String jurisdictionDes = null;
        int jurisdictionResId = 0;
        String jurisdictionName = null;

        // Either bit triggers a full refresh. For example, flags of 2 from resetDirty with no bean
        // yet give 2 & 3 = 2, so the views are written with null texts and resource id 0.
        if ((dirtyFlags & 0x3L) != 0) {

            if (jurisdiction != null) {
                // read jurisdiction.des
                jurisdictionDes = jurisdiction.getDes();
                // read jurisdiction.resId
                jurisdictionResId = jurisdiction.getResId();
                // read jurisdiction.name
                jurisdictionName = jurisdiction.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.bindImageUrl(this.iconImage, jurisdictionResId, false, 0);
            TextViewBindingAdapter.setText(this.nameText, jurisdictionName);
            TextViewBindingAdapter.setText(this.desText, jurisdictionDes);
        }
    }

    public void resetDirty() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        resetDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller this binding has no such variable. A
        // value of another type throws ClassCastException from the cast.
        if (variableId == 4) {
            setJurisdiction((JurisdictionBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
