package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Holds the zoomable picture of the big image page, final and set once by the constructor.
 */
public abstract class FragmentBigImageBinding extends ViewDataBinding {

    public final PhotoView photoView;

    public FragmentBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.photoView = photoView;
    }

}
