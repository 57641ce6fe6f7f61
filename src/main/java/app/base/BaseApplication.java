package app.base;

import android.app.Application;
import android.content.Context;

import config.AppConfig;
import config.ConfigBuilder;

public abstract class BaseApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before any Activity's onCreate, so AppConfig is ready before
        // BaseActivity reads its toolbar colour.
        AppConfig appConfig = AppConfig.INSTANCE;
        ConfigBuilder configBuilder = new ConfigBuilder();
        configBuilder.setViewModelFactory(new ViewModelFactory());
        appConfig.init(configBuilder);
    }
}
