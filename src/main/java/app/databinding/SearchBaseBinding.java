/*
 * Abstract data binding base for the search screen. It holds final references to the keyword
 * editor, history labels, history layout, refresh layout, result list and back icon, plus the
 * clear-history, no-result and search texts. A subclass locates these views and passes them to the
 * constructor, which forwards the binding arguments to ViewDataBinding and stores each view in its
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obriren.mv.view.MyEditText;

public abstract class SearchBaseBinding extends ViewDataBinding {

    public final MyEditText etKeyword;
    public final LabelsView labels;
    public final LinearLayout searchHistoryLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView listView;
    public final ImageView searchBack;
    public final TextView cleanHistoryText;
    public final TextView noSearchText;
    public final TextView searchButton;

    /**
     * The three TextView parameters are told apart only by position, so a subclass that swaps them
     * still compiles.
     */
    public SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, MyEditText etKeyword, LabelsView labels, LinearLayout searchHistoryLayout, SmartRefreshLayout refreshLayout, RecyclerView listView, ImageView searchBack, TextView cleanHistoryText, TextView noSearchText, TextView searchButton) {
        super(_bindingComponent, _root, _localFieldCount);

        this.etKeyword = etKeyword;
        this.labels = labels;
        this.searchHistoryLayout = searchHistoryLayout;
        this.refreshLayout = refreshLayout;
        this.listView = listView;
        this.searchBack = searchBack;
        this.cleanHistoryText = cleanHistoryText;
        this.noSearchText = noSearchText;
        this.searchButton = searchButton;
    }

}
