/*
 * Sets the RxErrorHandler field of an AnswersPresenter through Dagger's MembersInjector.
 * injectMembers takes one handler from the held provider on each call and assigns it through the
 * static injectMErrorHandler. Other code in this package can call that static method directly to
 * set the field without a provider.
 */
package com.eldatia.teacher.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnswersPresenter_MembersInjector implements MembersInjector<AnswersPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AnswersPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AnswersPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AnswersPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AnswersPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(AnswersPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
