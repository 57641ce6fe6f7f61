package com.obriren.mv.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obriren.mv.base.NoViewModel;

import app.base.BaseActivity2;

import res.IdRes;
import res.LayoutIds;

import databinding.WebViewBinding;

import vb.g_2;
import vb.j_2;

public final class WebViewActivity extends BaseActivity2<NoViewModel, WebViewBinding> {
    public static final Companion Companion = new Companion(null);
    public WebView webView;

    @Override // app.base.BaseActivity2
    public int getLayoutId() {
        return LayoutIds.activityWeb;
    }

    public final WebView getWebView() {
        WebView webView = this.webView;
        if (webView != null) {
            return webView;
        }
        j_2.q("webview");
        return null;
    }

    public final void setWebView(WebView webView) {
        j_2.e(webView, "<set-?>");
        this.webView = webView;
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(g_2 marker) {
            this();
        }

        public final void start(Context context, String url, String title) {
            j_2.e(context, "context");
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }

    @Override // app.base.BaseActivity2
    public void initView() {
        View findViewById = findViewById(IdRes.webViwe);
        j_2.d(findViewById, "findViewById(R.id.web_viwe)");
        setWebView((WebView) findViewById);
        String stringExtra = getIntent().getStringExtra("url");
        WebSettings settings = getWebView().getSettings();
        j_2.d(settings, "webview.getSettings()");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        WebView webView = getWebView();
        j_2.c(stringExtra);
        webView.loadUrl(stringExtra);
        getWebView().setWebViewClient(new LinkWebViewClient());
        getWebView().setWebChromeClient(new ProgressChromeClient());
    }

    @Override // app.base.BaseActivity2
    public void initTitle() {
        String stringExtra = getIntent().getStringExtra("title");
        if (stringExtra != null && stringExtra.length() != 0) {
            setTitleText(stringExtra);
        }
    }

    @Override // app.base.BaseActivity2
    public boolean showTitleBar() {
        return !TextUtils.isEmpty(getIntent().getStringExtra("title")) && super.showTitleBar();
    }

    @Override // android.app.Activity
    public boolean onKeyDown(int i, KeyEvent event) {
        j_2.e(event, "event");
        if (i == 4) {
            WebView webView = getWebView();
            j_2.c(webView);
            if (webView.canGoBack()) {
                getWebView().getSettings().setCacheMode(2);
                getWebView().goBack();
                return true;
            }
        }
        return super.onKeyDown(i, event);
    }
}
