package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.MapCache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written AppComponent for the MVPArms stand-in (com.jess.arms), written for this project:
 * one instance of each app-wide object, built from the GlobalConfigModule options.
 */
public final class DefaultAppComponent implements AppComponent {
    private final Application mApplication;
    private final IRepositoryManager mRepositoryManager;
    private final ImageLoader mImageLoader;
    private final RxErrorHandler mRxErrorHandler;
    /**
     * Values stored through extras() are never evicted in this stub, because MapCache is a plain
     * map; MVPArms' default extras cache is size-limited.
     */
    private final Cache<String, Object> mExtras = new MapCache<>();

    public DefaultAppComponent(Application application, GlobalConfigModule config) {
        this.mApplication = application;
        this.mRepositoryManager = new RepositoryManager(config.baseUrl(), config.okhttpClient());
        this.mImageLoader = new ImageLoader(config.imageLoaderStrategy());
        this.mRxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.responseErrorListener())
                .build();
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public Cache<String, Object> extras() {
        return mExtras;
    }
}
