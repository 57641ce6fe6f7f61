package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obriren.shuangying.bean.JxfVideoBean;

/**
 * Exposes the bound JxfVideoBean of a recommended video cell. Subclasses implement setItem to store it.
 */
public abstract class LayoutGmVideoItemBinding extends ViewDataBinding {

    public JxfVideoBean item;

    public LayoutGmVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setItem(JxfVideoBean Item);

}
