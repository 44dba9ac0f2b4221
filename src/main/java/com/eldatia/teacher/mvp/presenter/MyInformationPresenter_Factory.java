/*
 * Creates MyInformationPresenter for Dagger: get() reads the model and view from their providers,
 * calls the constructor, and then writes mRxErrorHandler through
 * MyInformationPresenter_MembersInjector. Nothing is cached, so each get() call asks every
 * provider again and returns a new presenter.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.MyInformationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyInformationPresenter_Factory implements Factory<MyInformationPresenter> {
  private final Provider<MyInformationContract.Model> modelProvider;

  private final Provider<MyInformationContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public MyInformationPresenter_Factory(
      Provider<MyInformationContract.Model> modelProvider,
      Provider<MyInformationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public MyInformationPresenter get() {
    MyInformationPresenter instance =
        new MyInformationPresenter(modelProvider.get(), rootViewProvider.get());
    // Runs after construction because the handler is injected as a field, which needs the instance
    // to exist.
    MyInformationPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static MyInformationPresenter_Factory create(
      Provider<MyInformationContract.Model> modelProvider,
      Provider<MyInformationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new MyInformationPresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * No field injection happens here, so mRxErrorHandler stays unset until the caller supplies it.
   */
  public static MyInformationPresenter newMyInformationPresenter(
      MyInformationContract.Model model, MyInformationContract.View rootView) {
    return new MyInformationPresenter(model, rootView);
  }
}
