package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.Cache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stand-in for MVPArms' AppComponent (com.jess.arms), written for this project from how the app
 * calls it: the app-wide objects that screens and the Dagger-style components pull in.
 * DefaultAppComponent is the implementation.
 */
public interface AppComponent {
    Application application();

    IRepositoryManager repositoryManager();

    ImageLoader imageLoader();

    RxErrorHandler rxErrorHandler();

    /** App-wide key/value store (the app keeps "userinfo" there). */
    Cache<String, Object> extras();
}
