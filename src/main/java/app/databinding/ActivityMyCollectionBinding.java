/*
 * Declares the collection screen's refresh layout and list as final fields. A concrete binding
 * supplies them once, through the constructor, after passing the remaining arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Collection screen: a refresh layout around the collected news.
 */
public abstract class ActivityMyCollectionBinding extends ViewDataBinding {

    public final SmartRefreshLayout refresh;
    public final RecyclerView recyclerView;

    public ActivityMyCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refresh, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.refresh = refresh;
        this.recyclerView = recyclerView;
    }

}
