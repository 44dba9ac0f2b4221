/*
 * Produces AnswersPresenter instances for dependency injection. get() constructs the presenter
 * from the model and view providers and then sets its error handler field through
 * AnswersPresenter_MembersInjector. create wraps the three providers in a factory.
 * newAnswersPresenter calls only the constructor, so mErrorHandler stays null until it is
 * injected.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.AnswerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnswersPresenter_Factory implements Factory<AnswersPresenter> {
  private final Provider<AnswerContract.Model> modelProvider;

  private final Provider<AnswerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AnswersPresenter_Factory(
      Provider<AnswerContract.Model> modelProvider,
      Provider<AnswerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public AnswersPresenter get() {
    AnswersPresenter instance = new AnswersPresenter(modelProvider.get(), rootViewProvider.get());
    // Must run before requestAnswerTop is called, because the subscriber built there takes
    // mErrorHandler.
    AnswersPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static AnswersPresenter_Factory create(
      Provider<AnswerContract.Model> modelProvider,
      Provider<AnswerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AnswersPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static AnswersPresenter newAnswersPresenter(
      AnswerContract.Model model, AnswerContract.View rootView) {
    return new AnswersPresenter(model, rootView);
  }
}
