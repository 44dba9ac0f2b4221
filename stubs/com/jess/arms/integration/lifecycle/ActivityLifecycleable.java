package com.jess.arms.integration.lifecycle;

import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.Subject;

/**
 * Stand-in for MVPArms' ActivityLifecycleable (com.jess.arms), written for this project from how the
 * app calls it: an activity whose lifecycle events RxLifecycleUtils binds to. RxLifecycleCallbacks
 * feeds the subject.
 */
public interface ActivityLifecycleable {
    @NonNull
    Subject<ActivityEvent> provideLifecycleSubject();
}
