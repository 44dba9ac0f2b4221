/*
 * Builds PayPresenter objects from three providers. get() constructs the presenter from the model
 * and the view, then writes mErrorHandler through PayPresenter_MembersInjector. create() wraps the
 * providers, and newPayPresenter() constructs without the handler.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.PayContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stores providers rather than values, so each get() resolves them again.
 */
public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final Provider<PayContract.Model> modelProvider;

  private final Provider<PayContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PayPresenter_Factory(
      Provider<PayContract.Model> modelProvider,
      Provider<PayContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public PayPresenter get() {
    // A new presenter per call. mErrorHandler is not yet set while the constructor runs.
    PayPresenter instance = new PayPresenter(modelProvider.get(), rootViewProvider.get());
    // Comes after construction because it writes a field on the finished object.
    PayPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static PayPresenter_Factory create(
      Provider<PayContract.Model> modelProvider,
      Provider<PayContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PayPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructor only. mErrorHandler stays unset until injectMErrorHandler writes it.
   */
  public static PayPresenter newPayPresenter(PayContract.Model model, PayContract.View rootView) {
    return new PayPresenter(model, rootView);
  }
}
