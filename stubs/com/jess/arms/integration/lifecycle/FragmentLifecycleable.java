package com.jess.arms.integration.lifecycle;

import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

/**
 * Stand-in for MVPArms' FragmentLifecycleable (com.jess.arms), written for this project from how the
 * app calls it: a support fragment whose lifecycle events RxLifecycleUtils binds to.
 * RxLifecycleCallbacks feeds the subject.
 */
public interface FragmentLifecycleable {
    @NonNull
    Subject<FragmentEvent> provideLifecycleSubject();
}
