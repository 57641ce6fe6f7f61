package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Splash screen. It holds no views besides the root.
 */
public abstract class SplashBinding extends ViewDataBinding {

    public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
