package com.eldatia.teacher.mvp.ui.activity.base;

import com.jess.arms.mvp.IPresenter;

/**
 * Dagger members injector of the project's BaseActivity: the presenter field is MVPArms'.
 */
public final class BaseActivity_MembersInjector {
  public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
    // The presenter field lives on MVPArms' BaseActivity, so injection is delegated there.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mPresenter);
  }
}
