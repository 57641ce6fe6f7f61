/*
 * Shows one web page in a WebView, started through Companion.start with a URL and an optional
 * title passed as intent extras. initView finds the WebView and configures its settings. It then
 * loads the "url" extra and attaches the link and chrome clients. initTitle and isShowToolbar read
 * the "title" extra, so an empty title hides the toolbar. The back key steps back through the
 * WebView history before the activity handles it normally.
 */
package com.obriren.mv.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obriren.mv.base.NoViewModel;

import app.base.BaseViewModelActivity;

import com.obriren.shuangying.R;

import app.databinding.WebViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewActivity extends BaseViewModelActivity<NoViewModel, WebViewBinding> {
    public static final Launcher Companion = new Launcher(null);
    /**
     * Set in initView; getWebView throws while it is still null, so nothing may read it before
     * initView runs.
     */
    public WebView webView;

    @Override // app.base.BaseViewModelActivity
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    public final WebView getWebView() {
        WebView webView = this.webView;
        if (webView != null) {
            return webView;
        }
        // This call throws, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("webview");
        return null;
    }

    public final void setWebView(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "<set-?>");
        this.webView = webView;
    }

    public static final class Launcher {
        public Launcher() {
        }

        public /* synthetic */ Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * url must be non-null because initView checks it and throws otherwise; a null title is
         * accepted.
         */
        public final void start(Context context, String url, String title) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }

    @Override // app.base.BaseViewModelActivity
    public void initView() {
        View view = findViewById(R.id.web_viwe);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.web_viwe)");
        setWebView((WebView) view);
        // A missing "url" extra makes the checkNotNull below throw before any page loads.
        String url = getIntent().getStringExtra("url");
        WebSettings settings = getWebView().getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webview.getSettings()");
        // A wide viewport plus overview mode fits pages to the screen width. Zoom works by gesture
        // only because the on-screen zoom buttons are hidden.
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
        WebView webView = getWebView();
        Intrinsics.checkNotNull(url);
        webView.loadUrl(url);
        // Links followed from the loaded page stay in this WebView through LinkWebViewClient.
        getWebView().setWebViewClient(new LinkWebViewClient());
        getWebView().setWebChromeClient(new ProgressChromeClient());
    }

    @Override // app.base.BaseViewModelActivity
    public void initTitle() {
        String title = getIntent().getStringExtra("title");
        // A null or empty title leaves the title text unchanged.
        if (title != null && title.length() != 0) {
            setTitleText(title);
        }
    }

    @Override // app.base.BaseViewModelActivity
    public boolean isShowToolbar() {
        // The toolbar shows only when a title was passed and the base class also allows it. For
        // example, launching with title "" hides it.
        return !TextUtils.isEmpty(getIntent().getStringExtra("title")) && super.isShowToolbar();
    }

    @Override // android.app.Activity
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // When there is page history, back goes one page back and consumes the key; with no
        // history, the activity's own handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WebView webView = getWebView();
            Intrinsics.checkNotNull(webView);
            if (webView.canGoBack()) {
                // Switches to no-cache before going back, so the previous page is fetched again
                // rather than taken from cache. The setting stays for later loads too.
                getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                getWebView().goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
