package com.jess.arms.integration.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * Part of the MVPArms stand-in (com.jess.arms), written for this project: feeds ActivityEvents to
 * every ActivityLifecycleable activity and, through fragment callbacks on each FragmentActivity,
 * FragmentEvents to every FragmentLifecycleable support fragment.
 */
public class RxLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final FragmentManager.FragmentLifecycleCallbacks mFragmentCallbacks = new FragmentCallbacks();

    private static void emit(Activity activity, ActivityEvent event) {
        if (activity instanceof ActivityLifecycleable)
            ((ActivityLifecycleable) activity).provideLifecycleSubject().onNext(event);
    }

    private static void emit(Fragment fragment, FragmentEvent event) {
        if (fragment instanceof FragmentLifecycleable)
            ((FragmentLifecycleable) fragment).provideLifecycleSubject().onNext(event);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof FragmentActivity)
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(mFragmentCallbacks, true);
        emit(activity, ActivityEvent.CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        emit(activity, ActivityEvent.START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        emit(activity, ActivityEvent.RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        emit(activity, ActivityEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        emit(activity, ActivityEvent.STOP);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        emit(activity, ActivityEvent.DESTROY);
    }

    private static class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            emit(f, FragmentEvent.ATTACH);
        }

        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            emit(f, FragmentEvent.CREATE);
        }

        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            emit(f, FragmentEvent.CREATE_VIEW);
        }

        @Override
        public void onFragmentStarted(FragmentManager fm, Fragment f) {
            emit(f, FragmentEvent.START);
        }

        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            emit(f, FragmentEvent.RESUME);
        }

        @Override
        public void onFragmentPaused(FragmentManager fm, Fragment f) {
            emit(f, FragmentEvent.PAUSE);
        }

        @Override
        public void onFragmentStopped(FragmentManager fm, Fragment f) {
            emit(f, FragmentEvent.STOP);
        }

        @Override
        public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
            emit(f, FragmentEvent.DESTROY_VIEW);
        }

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            emit(f, FragmentEvent.DESTROY);
        }

        @Override
        public void onFragmentDetached(FragmentManager fm, Fragment f) {
            emit(f, FragmentEvent.DETACH);
        }
    }
}
