package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obriren.shuangying.bean.JxfClassBean;

/**
 * Exposes the bound JxfClassBean of a home icon cell. Subclasses implement setItem to store it.
 */
public abstract class LayoutHomeIconItemBinding extends ViewDataBinding {

    public JxfClassBean item;

    public LayoutHomeIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setItem(JxfClassBean Item);

}
