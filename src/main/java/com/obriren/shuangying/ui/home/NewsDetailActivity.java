/*
 * Shows one news item's HTML body in a WebView, with the item's title and a collect menu. The item
 * arrives as the Parcelable extra "gmNews" and is read on the first getNews() call through
 * NewsExtraLoader. initView rewrites the content string, wraps it in a page, adjusts images and
 * links with Jsoup and loads the result. The collect menu either opens login or asks the shared
 * DataViewModel to collect the item, and the view model's toast messages are shown through
 * showMessage. Launcher builds the intent that supplies both extras this screen reads.
 */
package com.obriren.shuangying.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.webkit.WebView;

import kotlin.text.StringsKt;

import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.JxfNewsBean;
import com.obriren.shuangying.http.DataViewModel;
import com.obriren.shuangying.ui.user.LoginActivity;

import app.databinding.NewsDetailBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.base.BaseViewModelActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.login.LoginManager;

import com.obriren.mv.utils.ToastUtils;

/**
 * Web资讯详情
 *
 */
public final class NewsDetailActivity extends BaseViewModelActivity<DataViewModel, NewsDetailBinding> {

    /**
     * Single launcher instance that other screens use to open this one, for example through
     * launch$default from the list and search screens.
     */
    @NotNull
    public static final Launcher Companion = new Launcher(null);

    /**
     * Caches the parcelled news item. The loader runs only on the first getValue, so the "gmNews"
     * extra must already be on the intent when initView first reads the title.
     */
    @NotNull
    public final Lazy newsLazy = LazyKt.lazy(new NewsExtraLoader());

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    public final JxfNewsBean getNews() {
        return (JxfNewsBean) newsLazy.getValue();
    }

    @Override
    public void initView() {
        super.initView();
        // This is the first getNews() call, so a missing "gmNews" extra makes the loader throw
        // here, before any view is set up.
        setTitleText(getNews().getTitle());
        // The menu action receives the clicked index, but collecting does not depend on it.
        addMenu(R.layout.menu_coll, new CollectMenuAction());
        // Messages are delivered only while this activity is in an active lifecycle state, and
        // each one becomes a toast.
        getViewModel().getToastLive().observe(this, NewsDetailActivity::showMessage);
        WebView webView = getBinding().webViwe;
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        boolean equipment = getIntent().getBooleanExtra("isEquipment", false);
        String src = equipment ? " src=\"https://www.fitnes.cn" : " src=\"https:";
        // Relative image sources are made absolute, inline widths are neutralised and the editor's note is dropped
        String html = StringsKt.trimMargin("<html><head><meta http-equiv='content-type' content='text/html; charset=utf-8'>\n            |" +
                        "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0\">\n            |" +
                        "<meta charset='utf-8'  content='1'></head><body style='color: black'><p></p>\n            |" +
                        StringsKt.replace(StringsKt.replace(StringsKt.replace(getNews().getContent(), "src=\"", src, false), "style=\"width", "att", false), "编辑推荐：", "", false) +
                        "\n            |</body></html>\n        ",
                "|");
        // trimMargin has already cut each line up to its | marker. Parsing the page into a DOM
        // lets attributes be set on each element instead of by further string replacement.
        Document doc = Jsoup.parse(html);
        // Full width with automatic height scales every image to the viewport width and keeps its
        // aspect ratio.
        for (Element img : doc.getElementsByTag("img")) {
            img.attr("width", "100%").attr("max-width", "100%").attr("height", "auto");
        }
        // Every anchor is removed together with its contents, so neither links nor any text inside
        // them reach the page.
        Elements elements = doc.getElementsByTag("a");
        if (elements != null) {
            elements.remove();
        }
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        String htmlData = doc.toString();
        // With a null base URL, relative addresses in the page have no host to resolve against.
        // For that reason the image sources are rewritten before the page is loaded.
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }

    /**
     * Reads the news item from the intent. checkNotNull throws when the extra is absent, so
     * getNews() never returns null.
     */
    public final class NewsExtraLoader extends Lambda<JxfNewsBean> implements Function0<JxfNewsBean> {
        public NewsExtraLoader() {
            super(0);
        }
        @Override
        public JxfNewsBean invoke() {
            Parcelable parcelableExtra = getIntent().getParcelableExtra("gmNews");
            Intrinsics.checkNotNull(parcelableExtra);
            return (JxfNewsBean) parcelableExtra;
        }
    }

    public final class CollectMenuAction extends Lambda implements Function1 {
        public CollectMenuAction() {
            super(1);
        }
        @Override
        public Object invoke(Object obj) {
            // The clicked index arrives as a boxed Number and is unboxed before it is handled.
            onCollectClick(((Number) obj).intValue());
            return Unit.INSTANCE;
        }
        public final void onCollectClick(int index) {
            // Logged-out users are only sent to the login screen and nothing is collected, so they
            // must tap again after they log in.
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.Launcher.start$default(LoginActivity.Companion, NewsDetailActivity.this.getAppContext(), false, 2, null);
            } else {
                // Only the item id is sent. The outcome comes back as a message through the toast
                // live data observed in initView.
                NewsDetailActivity.this.getViewModel().collectionNews(NewsDetailActivity.this.getNews().getId());
            }
        }
    }

    /**
     * Static so that it can serve directly as the observer method reference in initView.
     */
    public static final void showMessage(String message) {
        ToastUtils.INSTANCE.showToast(message);
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        // Bit 4 of mask means isEquipment was left at its default
        public static void launch$default(Launcher launcher, Context context, JxfNewsBean gmNews, boolean isEquipment, int mask, Object marker) {
            // The list and search screens pass mask 4 with false, so the item always opens with
            // isEquipment false. With mask 0 the passed value is used.
            if ((mask & 4) != 0) {
                isEquipment = false;
            }
            launcher.launch(context, gmNews, isEquipment);
        }

        /**
         * Sets both extras this screen reads: gmNews, which the lazy loader needs, and
         * isEquipment, which chooses the src prefix.
         */
        public final void launch(Context context, JxfNewsBean gmNews, boolean isEquipment) {
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra("gmNews", gmNews);
            intent.putExtra("isEquipment", isEquipment);
            context.startActivity(intent);
        }
    }
}
