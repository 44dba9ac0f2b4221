/*
 * Sets the single field-injected member of WithdrawDepositPresenter, its error handler. The value
 * comes either from the stored provider on each injectMembers call, or from a given value through
 * the static injectMErrorHandler that the factory uses.
 */
package com.eldatia.teacher.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawDepositPresenter_MembersInjector
    implements MembersInjector<WithdrawDepositPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WithdrawDepositPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<WithdrawDepositPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WithdrawDepositPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WithdrawDepositPresenter instance) {
    // Replaces any handler the presenter already holds with a fresh value from the provider.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      WithdrawDepositPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
