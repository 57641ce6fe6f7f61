/*
 * Abstract binding holding one WebView, kept from its constructor in the final field webViwe. With
 * no bound variables it acts as a plain view holder.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Web page screen: one WebView.
 */
public abstract class WebViewBinding extends ViewDataBinding {

    public final WebView webViwe;

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webViwe) {
        super(_bindingComponent, _root, _localFieldCount);

        this.webViwe = webViwe;
    }

}
