package com.jess.arms.mvp;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;

/**
 * Stand-in for MVPArms' BasePresenter (com.jess.arms), written for this project from how the app
 * calls it. Holds the model and view; observes the view's Lifecycle when it has one, so
 * {@code @OnLifecycleEvent} methods of subclasses run.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter, LifecycleObserver {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        if (rootView instanceof LifecycleOwner)
            ((LifecycleOwner) rootView).getLifecycle().addObserver(this);
    }

    /**
     * This stub only drops the references. MVPArms' BasePresenter also unregisters from EventBus,
     * disposes the added subscriptions and destroys the model.
     */
    @Override
    public void onDestroy() {
        this.mModel = null;
        this.mRootView = null;
    }
}
