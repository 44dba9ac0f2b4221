package com.jess.arms.mvp;

/**
 * Stand-in for MVPArms' IPresenter (com.jess.arms), written for this project from how the app calls
 * it: BaseActivity/BaseFragment call onDestroy when they are destroyed.
 */
public interface IPresenter {
    void onDestroy();
}
