/*
 * Builds CompleteInfoPresenter instances for Dagger. get() constructs one from the model and view
 * providers, then sets mErrorHandler through CompleteInfoPresenter_MembersInjector, so each get()
 * call returns a new presenter with its handler set. create wraps the three providers in a
 * factory.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.CompleteInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CompleteInfoPresenter_Factory implements Factory<CompleteInfoPresenter> {
  private final Provider<CompleteInfoContract.Model> modelProvider;

  private final Provider<CompleteInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CompleteInfoPresenter_Factory(
      Provider<CompleteInfoContract.Model> modelProvider,
      Provider<CompleteInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public CompleteInfoPresenter get() {
    CompleteInfoPresenter instance =
        new CompleteInfoPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection happens only after the constructor returns, which is why mErrorHandler
    // cannot be used inside the constructor.
    CompleteInfoPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static CompleteInfoPresenter_Factory create(
      Provider<CompleteInfoContract.Model> modelProvider,
      Provider<CompleteInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CompleteInfoPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Only calls the constructor; the returned presenter has no mErrorHandler until that field is
   * injected separately.
   */
  public static CompleteInfoPresenter newCompleteInfoPresenter(
      CompleteInfoContract.Model model, CompleteInfoContract.View rootView) {
    return new CompleteInfoPresenter(model, rootView);
  }
}
