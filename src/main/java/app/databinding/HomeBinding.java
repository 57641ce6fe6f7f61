/*
 * Binds the home screen layout, which has no variables. The one-argument constructor asks
 * mapBindings for a twelve-slot array: slot 0 holds the root layout and slots 1 to 11 hold the
 * views whose ids are registered below. It then hands the cast views to HomeBaseBinding. After
 * construction the dirty flag is 1, so one rebind is requested; executeBindings only clears the
 * flag, and setVariable and onFieldChange return false for every input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obriren.mv.view.IconIndicatorView;
import com.obriren.shuangying.R;
import com.youth.banner.Banner;

public class HomeBinding extends HomeBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array slot the constructor casts from; for example, R.id.banner goes
        // to slot 4, which becomes the first view argument. A new view needs an id here, a slot
        // below the count of 12 passed to mapBindings, and a matching constructor argument.
        sViewsWithIds.put(R.id.tv_search, 1);
        sViewsWithIds.put(R.id.iv_create_menu, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.rv_icons, 5);
        sViewsWithIds.put(R.id.icon_indicator, 6);
        sViewsWithIds.put(R.id.ll_lock_more, 7);
        sViewsWithIds.put(R.id.rv_hots_videos, 8);
        sViewsWithIds.put(R.id.ll_look_result, 9);
        sViewsWithIds.put(R.id.rv_result, 10);
        sViewsWithIds.put(R.id.rv_news, 11);
    }

    public long mDirtyFlags = -1L;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Banner) bindings[4],
                (IconIndicatorView) bindings[6],
                (ImageView) bindings[2],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[9],
                (LinearLayoutCompat) bindings[0],
                (SmartRefreshLayout) bindings[3],
                (RecyclerView) bindings[8],
                (RecyclerView) bindings[5],
                (RecyclerView) bindings[11],
                (RecyclerView) bindings[10],
                (TextView) bindings[1]);


        // Clearing the tag removes the binding marker the layout placed on the root view.
        // setRootTag then ties this binding to root so the binding can be looked up from the view.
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
