/*
 * Abstract binding that keeps the article WebView from its constructor in the final field webViwe.
 * It declares no bound variables, so nothing is ever rebound.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * News detail screen: the WebView that shows the article.
 */
public abstract class NewsDetailBinding extends ViewDataBinding {

    public final WebView webViwe;

    public NewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webViwe) {
        super(_bindingComponent, _root, _localFieldCount);

        this.webViwe = webViwe;
    }

}
