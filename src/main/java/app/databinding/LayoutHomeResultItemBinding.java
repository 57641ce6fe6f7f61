package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obriren.shuangying.bean.JxfGallery;

/**
 * Exposes the bound JxfGallery of a home result cell. Subclasses implement setItem to store it.
 */
public abstract class LayoutHomeResultItemBinding extends ViewDataBinding {

    public JxfGallery item;

    public LayoutHomeResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setItem(JxfGallery Item);

}
