/*
 * Abstract data binding base for a layout that pairs a SmartRefreshLayout with a RecyclerView;
 * both are stored in final fields that a subclass fills through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RecyclerRefreshBaseBinding extends ViewDataBinding {

    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public RecyclerRefreshBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

}
