/*
 * Builds AnswerDetailPresenter instances for dependency injection. get() pulls the model and view
 * from their providers, calls the constructor, and then sets the error handler field through the
 * members injector. The static create wraps the three providers. newAnswerDetailPresenter only
 * constructs, so mErrorHandler stays null until it is injected.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.AnswerDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnswerDetailPresenter_Factory implements Factory<AnswerDetailPresenter> {
  private final Provider<AnswerDetailContract.Model> modelProvider;

  private final Provider<AnswerDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AnswerDetailPresenter_Factory(
      Provider<AnswerDetailContract.Model> modelProvider,
      Provider<AnswerDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public AnswerDetailPresenter get() {
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are scoped.
    AnswerDetailPresenter instance =
        new AnswerDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // Runs after the constructor because mErrorHandler is a field, not a constructor argument.
    AnswerDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static AnswerDetailPresenter_Factory create(
      Provider<AnswerDetailContract.Model> modelProvider,
      Provider<AnswerDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AnswerDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static AnswerDetailPresenter newAnswerDetailPresenter(
      AnswerDetailContract.Model model, AnswerDetailContract.View rootView) {
    return new AnswerDetailPresenter(model, rootView);
  }
}
