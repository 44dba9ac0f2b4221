/*
 * Sets the mErrorHandler field of a SetWithdrawDepositPasswordPresenter for Dagger. injectMembers
 * takes a handler from the provider and passes it to the static injectMErrorHandler, which
 * SetWithdrawDepositPasswordPresenter_Factory also calls right after it constructs the presenter.
 */
package com.eldatia.teacher.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetWithdrawDepositPasswordPresenter_MembersInjector
    implements MembersInjector<SetWithdrawDepositPasswordPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SetWithdrawDepositPasswordPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SetWithdrawDepositPasswordPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SetWithdrawDepositPasswordPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SetWithdrawDepositPasswordPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      SetWithdrawDepositPasswordPresenter instance, RxErrorHandler mErrorHandler) {
    // A direct field write, so the field must remain accessible from this package.
    instance.mErrorHandler = mErrorHandler;
  }
}
