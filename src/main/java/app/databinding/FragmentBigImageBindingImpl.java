/*
 * Binds a layout whose root view is itself a PhotoView. mapBindings returns a one-slot array, and
 * that single view serves both as the root and as the base class's photoView field. With no
 * variables or observed fields, invalidateAll sets the dirty flag and requests a rebind, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * A PhotoView that is itself the layout root. Nothing is bound.
 */
public class FragmentBigImageBindingImpl extends FragmentBigImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds =
            null;
    /**
     * -1 until invalidateAll sets 1; executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public FragmentBigImageBindingImpl(DataBindingComponent bindingComponent, View root) {

        // 1 slot, since the root is the only view collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FragmentBigImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast throws ClassCastException unless the layout root is a PhotoView; the 0 means no
        // observed fields.
        super(bindingComponent, root, 0, (PhotoView) bindings[0]);


        // photoView was set by the base from slot 0, and its tag is dropped here.
        this.photoView.setTag(null);
        // Attaches the binding to the root, the same view photoView refers to.
        setRootTag(root);

        invalidateAll();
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
        // No variables are declared.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called outside the lock; the rebind it asks for runs executeBindings, which resets the
        // flag.
        requestRebind();
    }
}
