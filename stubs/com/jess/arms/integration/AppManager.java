package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MVPArms' AppManager (com.jess.arms), written for this project from what ArmsUtils'
 * callers rely on: the live activities and the current (last created or resumed) one, tracked
 * through the Application's activity callbacks.
 */
public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager sAppManager = new AppManager();
    private final List<Activity> mActivityList = new ArrayList<>();
    private Application mApplication;
    private Activity mCurrentActivity;

    public static AppManager getAppManager() {
        return sAppManager;
    }

    /** Starts tracking for a (new) Application; earlier state is dropped. */
    public AppManager init(Application application) {
        mApplication = application;
        mActivityList.clear();
        mCurrentActivity = null;
        return this;
    }

    public Application getApplication() {
        return mApplication;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** Finishes every live activity. */
    public void killAll() {
        for (Activity activity : new ArrayList<>(mActivityList))
            activity.finish();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityList.add(activity);
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity)
            mCurrentActivity = null;
    }
}
