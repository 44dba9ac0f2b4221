package com.jess.arms.base;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DefaultAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.RxLifecycleCallbacks;

/**
 * Stand-in for MVPArms' BaseApplication (com.jess.arms), written for this project from how the app
 * calls it. onCreate builds the app component from the options a subclass gives in applyOptions,
 * and registers activity tracking (AppManager) and the RxLifecycle event source.
 */
public class BaseApplication extends Application implements App {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        // The options come from this override, while MVPArms' BaseApplication reads them from
        // ConfigModule classes declared in the manifest.
        applyOptions(this, builder);
        mAppComponent = new DefaultAppComponent(this, builder.build());
        registerActivityLifecycleCallbacks(AppManager.getAppManager().init(this));
        registerActivityLifecycleCallbacks(new RxLifecycleCallbacks());
    }

    /**
     * Sets the base URL, the OkHttp client, the ResponseErrorListener and the image loader strategy.
     */
    protected void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
