/*
 * Sets the error handler field on an AnswerDetailPresenter that already exists. injectMembers
 * reads a fresh value from the provider, while the static injectMErrorHandler lets the factory
 * assign a value it already holds.
 */
package com.eldatia.teacher.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnswerDetailPresenter_MembersInjector implements MembersInjector<AnswerDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AnswerDetailPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AnswerDetailPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AnswerDetailPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AnswerDetailPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      AnswerDetailPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the package-private field directly, which works only because this class shares the
    // presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
