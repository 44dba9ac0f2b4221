/*
 * Creates MyAccountPresenter for Dagger: get() takes the model and view from their providers,
 * calls the constructor, then sets mRxErrorHandler through MyAccountPresenter_MembersInjector.
 * Nothing is cached here, so every get() call asks each provider again and returns a new
 * presenter.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.MyAccountContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyAccountPresenter_Factory implements Factory<MyAccountPresenter> {
  private final Provider<MyAccountContract.Model> modelProvider;

  private final Provider<MyAccountContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public MyAccountPresenter_Factory(
      Provider<MyAccountContract.Model> modelProvider,
      Provider<MyAccountContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public MyAccountPresenter get() {
    MyAccountPresenter instance =
        new MyAccountPresenter(modelProvider.get(), rootViewProvider.get());
    // Must follow construction: the handler is a field, so it can only be written once the
    // instance exists.
    MyAccountPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static MyAccountPresenter_Factory create(
      Provider<MyAccountContract.Model> modelProvider,
      Provider<MyAccountContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new MyAccountPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Constructs without field injection; the caller must supply mRxErrorHandler before making
   * requests.
   */
  public static MyAccountPresenter newMyAccountPresenter(
      MyAccountContract.Model model, MyAccountContract.View rootView) {
    return new MyAccountPresenter(model, rootView);
  }
}
