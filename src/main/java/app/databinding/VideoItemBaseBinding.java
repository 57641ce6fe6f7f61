/*
 * Abstract data binding base for a video list item; it keeps the current JxfVideoBean in a public
 * field that subclasses fill through setVideo.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obriren.shuangying.bean.JxfVideoBean;

public abstract class VideoItemBaseBinding extends ViewDataBinding {

    public JxfVideoBean video;

    public VideoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setVideo(JxfVideoBean Video);

}
