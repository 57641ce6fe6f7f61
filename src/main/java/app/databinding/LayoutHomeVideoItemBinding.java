package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obriren.shuangying.bean.JxfVideoBean;

import moe.codeest.enviews.ENPlayView;

/**
 * Holds the play button of a home video cell and the bound JxfVideoBean. Subclasses implement
 * setVideo to store it.
 */
public abstract class LayoutHomeVideoItemBinding extends ViewDataBinding {

    public final ENPlayView start;
    public JxfVideoBean video;

    public LayoutHomeVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ENPlayView start) {
        super(_bindingComponent, _root, _localFieldCount);

        this.start = start;
    }

    public abstract void setVideo(JxfVideoBean Video);

}
