/*
 * Sets the mErrorHandler field of a PayPresenter that already exists. injectMembers() pulls a
 * handler from the stored provider on each call. The static injectMErrorHandler() is the plain
 * assignment, and the presenter factory calls it too.
 */
package com.eldatia.teacher.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayPresenter_MembersInjector implements MembersInjector<PayPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PayPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<PayPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
      return new PayPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PayPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(PayPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Overwrites any handler the field already held.
    instance.mErrorHandler = mErrorHandler;
  }
}
