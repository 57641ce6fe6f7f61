/*
 * Abstract view holder for the main screen. The constructor passes the root and binding arguments
 * to ViewDataBinding and keeps the navigation bar in a final field; no variables are bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Main screen views: the bottom navigation bar over the tab container.
 */
public abstract class MainBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNavigation;

    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bottomNavigation) {
        super(_bindingComponent, _root, _localFieldCount);

        this.bottomNavigation = bottomNavigation;
    }

}
