/*
 * Supplies WithdrawDepositPresenter instances: get constructs one from a model and view, then sets
 * its error handler through WithdrawDepositPresenter_MembersInjector. Each get asks all three
 * providers again. newWithdrawDepositPresenter only constructs and leaves mErrorHandler null. The
 * presenter's request hands that field to its ErrorHandleSubscriber, so the field must be injected
 * before requestWithdrawDeposit is called.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.WithdrawDepositContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawDepositPresenter_Factory implements Factory<WithdrawDepositPresenter> {
  private final Provider<WithdrawDepositContract.Model> modelProvider;

  private final Provider<WithdrawDepositContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WithdrawDepositPresenter_Factory(
      Provider<WithdrawDepositContract.Model> modelProvider,
      Provider<WithdrawDepositContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public WithdrawDepositPresenter get() {
    WithdrawDepositPresenter instance = new WithdrawDepositPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is a field-injected member, so it can only be set once the constructor has
    // returned an instance.
    WithdrawDepositPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static WithdrawDepositPresenter_Factory create(
      Provider<WithdrawDepositContract.Model> modelProvider,
      Provider<WithdrawDepositContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WithdrawDepositPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static WithdrawDepositPresenter newWithdrawDepositPresenter(
      WithdrawDepositContract.Model model, WithdrawDepositContract.View rootView) {
    return new WithdrawDepositPresenter(model, rootView);
  }
}
