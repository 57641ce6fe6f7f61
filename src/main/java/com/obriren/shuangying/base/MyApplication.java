/*
 * Sets up process-wide state when the app starts. The constructor installs the default header and
 * footer factories for every SmartRefreshLayout. onCreate stores the context in a static field,
 * fills AppConfig, switches Glide's network loader to OkHttp and registers the activity stack
 * tracker. Push starts only when the stored "privacy" flag is nonzero. JurisdictionActivity sets
 * that flag during a session, so JPush is first initialised on the next process start after the
 * user agrees.
 */
package com.obriren.shuangying.base;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obriren.mv.utils.PreferenceHelper;
import com.obriren.shuangying.R;

import app.base.BaseApplication;

import config.AppConfig;

import okhttp3.OkHttpClient;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.bumptech.glide.load.model.GlideUrl;

public final class MyApplication extends BaseApplication {
    /**
     * Holds null until onCreate runs Companion.setContext.
     */
    public static Context appContext;
    public static final Companion Companion = new Companion();


    public final OkHttpClient createOkHttpClient() throws KeyManagementException, NoSuchAlgorithmException {
        // 使用系统默认的证书校验和主机名校验
        return new OkHttpClient.Builder().build();
    }

    public final void initServices(Application application) {
        //用OkHttpClient替换Glide默认的HttpUrlConnection库
        try {
            // Any failure in this block is only printed, and Glide keeps its default loader.
            Registry registry = Glide.get(this).getRegistry();
            OkHttpClient okHttpClient = createOkHttpClient();
            registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is read at every process start. A value of 0, the default when the key is
        // absent, skips push initialisation.
        if (PreferenceHelper.getInstance().getInt("privacy", 0) != 0) {
            JPushInterface.init(application);

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Companion.setContext(this);
        // The config is filled before initServices so that services started next see the base URL
        // and the debug setting.
        AppConfig appConfig = AppConfig.INSTANCE;
        appConfig.setKey("");
        appConfig.setBaseUrl("https://backend.example:8800/");
        appConfig.setDebug(false);
        this.initServices(this);
        // Registered at the end of onCreate. The launch activity is created after
        // Application.onCreate returns, so it is tracked too.
        this.registerActivityLifecycleCallbacks(new ActivityStackCallbacks());
    }

    public MyApplication() {
        // These are static creators set in the constructor, so they are in place before any
        // SmartRefreshLayout is inflated anywhere in the app.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(context, layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createRefreshFooter(context, layout));
    }

    public static final RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // Side effect on the layout: it takes main_color and white as its primary colors.
        layout.setPrimaryColorsId(R.color.main_color, android.R.color.white);
        return new com.scwang.smart.refresh.header.ClassicsHeader(context);
    }

    public static final RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // Sets the footer's icon size to 20.
        return new com.scwang.smart.refresh.footer.ClassicsFooter(context).setDrawableSize(20.0F);
    }

    public static final class Companion {
        public final Context getContext() {
            return MyApplication.appContext;
        }

        public final void setContext(Context context) {
            MyApplication.appContext = context;
        }

        public Companion() {
        }
    }
}
