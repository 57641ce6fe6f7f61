package com.obriren.mv.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import vb.j_2;

public final class LinkWebViewClient extends WebViewClient {
    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        j_2.e(view, "view");
        j_2.e(url, "url");
        view.loadUrl(url);
        return true;
    }
}
