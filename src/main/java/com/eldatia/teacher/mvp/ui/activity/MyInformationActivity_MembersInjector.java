/*
 * Injects MyInformationActivity's two dependencies. Each injectMembers call asks the presenter
 * provider and the error handler provider for an instance. The presenter is stored through the
 * base activity's injector and the handler goes directly into mRrrorHandler.
 */
package com.eldatia.teacher.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.teacher.mvp.presenter.MyInformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyInformationActivity_MembersInjector
    implements MembersInjector<MyInformationActivity> {
  /**
   * Both providers are fixed at construction and asked again on every injection.
   */
  private final Provider<MyInformationPresenter> mPresenterProvider;

  private final Provider<RxErrorHandler> mRrrorHandlerProvider;

  public MyInformationActivity_MembersInjector(
      Provider<MyInformationPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mRrrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRrrorHandlerProvider = mRrrorHandlerProvider;
  }

  public static MembersInjector<MyInformationActivity> create(
      Provider<MyInformationPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mRrrorHandlerProvider) {
    return new MyInformationActivity_MembersInjector(mPresenterProvider, mRrrorHandlerProvider);
  }

  @Override
  public void injectMembers(MyInformationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Writes straight into the activity's package-visible field, so that field must stay
    // non-private for this assignment to compile.
    injectMRrrorHandler(instance, mRrrorHandlerProvider.get());
  }

  public static void injectMRrrorHandler(MyInformationActivity instance,
      RxErrorHandler mRrrorHandler) {
    instance.mRrrorHandler = mRrrorHandler;
  }
}
