/*
 * Injects the RxErrorHandler field of CompleteInfoPresenter through Dagger's MembersInjector.
 * injectMembers takes a handler from the provider on each call. The static injectMErrorHandler is
 * the step CompleteInfoPresenter_Factory calls after construction, and because it writes the field
 * directly, the field must stay non-private.
 */
package com.eldatia.teacher.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CompleteInfoPresenter_MembersInjector
    implements MembersInjector<CompleteInfoPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CompleteInfoPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<CompleteInfoPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CompleteInfoPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CompleteInfoPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      CompleteInfoPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
