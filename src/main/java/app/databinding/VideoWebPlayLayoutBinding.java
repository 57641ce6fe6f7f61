package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Video play screen: the WebView that plays the video and the recommendation list.
 */
public abstract class VideoWebPlayLayoutBinding extends ViewDataBinding {

    public final WebView webView;
    public final RecyclerView recyclerView;

    public VideoWebPlayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.webView = webView;
        this.recyclerView = recyclerView;
    }

}
