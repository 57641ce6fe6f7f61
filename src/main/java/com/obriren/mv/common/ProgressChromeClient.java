package com.obriren.mv.common;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import vb.j_2;

public final class ProgressChromeClient extends WebChromeClient {
    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView view, int newProgress) {
        j_2.e(view, "view");
    }
}
