/*
 * Abstract binding that keeps seven create-result views in final fields, each assigned once from
 * the constructor argument of the same name. No variables are bound, so screen code reads and
 * writes these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obriren.mv.view.MyEditText;

/**
 * Create-result screen views: sync switch, description, linked news title and its row, the time
 * row, the picture grid and the step label.
 */
public abstract class PublishNewsBaseBinding extends ViewDataBinding {

    public final CheckBox syncCheck;
    public final MyEditText descEdit;
    public final TextView titleView;
    public final LinearLayout collectionView;
    public final LinearLayout timeLayout;
    public final RecyclerView picRecycler;
    public final TextView stepText;

    /**
     * Arguments must come in exactly this order because several share a type: titleView and
     * stepText are both TextView, and collectionView and timeLayout are both LinearLayout. A swap
     * still compiles but wires the wrong view.
     */
    public PublishNewsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox syncCheck, MyEditText descEdit, TextView titleView, LinearLayout collectionView, LinearLayout timeLayout, RecyclerView picRecycler, TextView stepText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.syncCheck = syncCheck;
        this.descEdit = descEdit;
        this.titleView = titleView;
        this.collectionView = collectionView;
        this.timeLayout = timeLayout;
        this.picRecycler = picRecycler;
        this.stepText = stepText;
    }

}
