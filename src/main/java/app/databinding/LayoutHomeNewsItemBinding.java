package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obriren.shuangying.bean.JxfNewsBean;

/**
 * Exposes the bound JxfNewsBean of a news row. Subclasses implement setItem to store it.
 */
public abstract class LayoutHomeNewsItemBinding extends ViewDataBinding {

    public JxfNewsBean item;

    public LayoutHomeNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setItem(JxfNewsBean Item);

}
