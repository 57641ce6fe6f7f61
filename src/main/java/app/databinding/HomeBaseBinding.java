/*
 * Abstract data binding base for the home screen layout. It holds final references to the banner,
 * indicator, menu icon, search text, refresh layout, two linear layouts, the root layout and four
 * recycler views. A subclass finds these views and passes them to the constructor, which forwards
 * the binding arguments to ViewDataBinding and stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obriren.mv.view.IconIndicatorView;
import com.youth.banner.Banner;

public abstract class HomeBaseBinding extends ViewDataBinding {

    public final Banner banner;
    public final IconIndicatorView iconIndicator;
    public final ImageView createMenuIcon;
    public final LinearLayout lockMoreLayout;
    public final LinearLayout lookResultLayout;
    public final LinearLayoutCompat layoutRoot;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView hotsVideosList;
    public final RecyclerView iconsList;
    public final RecyclerView newsList;
    public final RecyclerView resultList;
    public final TextView searchText;

    /**
     * Arguments are matched by position. The subclass passes views cast from mapped slots in this
     * parameter order, not in slot order. Swapping two arguments of the same type, such as the
     * four RecyclerViews, still compiles but binds the wrong view to a field.
     */
    public HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, IconIndicatorView iconIndicator, ImageView createMenuIcon, LinearLayout lockMoreLayout, LinearLayout lookResultLayout, LinearLayoutCompat layoutRoot, SmartRefreshLayout refreshLayout, RecyclerView hotsVideosList, RecyclerView iconsList, RecyclerView newsList, RecyclerView resultList, TextView searchText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.banner = banner;
        this.iconIndicator = iconIndicator;
        this.createMenuIcon = createMenuIcon;
        this.lockMoreLayout = lockMoreLayout;
        this.lookResultLayout = lookResultLayout;
        this.layoutRoot = layoutRoot;
        this.refreshLayout = refreshLayout;
        this.hotsVideosList = hotsVideosList;
        this.iconsList = iconsList;
        this.newsList = newsList;
        this.resultList = resultList;
        this.searchText = searchText;
    }

}
