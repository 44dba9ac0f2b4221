/*
 * Builds SetWithdrawDepositPasswordPresenter objects for Dagger. get() builds the presenter from a
 * provided model and view, then fills its mErrorHandler field through the members injector.
 * create() only wraps the three providers, and newSetWithdrawDepositPasswordPresenter builds a
 * presenter without the handler. Every get() call asks each provider again.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.SetWithdrawDepositPasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetWithdrawDepositPasswordPresenter_Factory
    implements Factory<SetWithdrawDepositPasswordPresenter> {
  private final Provider<SetWithdrawDepositPasswordContract.Model> modelProvider;

  private final Provider<SetWithdrawDepositPasswordContract.View> rootViewProvider;

  /**
   * Kept apart from the constructor providers because the handler reaches the presenter by field
   * injection, not as a constructor argument.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SetWithdrawDepositPasswordPresenter_Factory(
      Provider<SetWithdrawDepositPasswordContract.Model> modelProvider,
      Provider<SetWithdrawDepositPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SetWithdrawDepositPasswordPresenter get() {
    SetWithdrawDepositPasswordPresenter instance =
        new SetWithdrawDepositPasswordPresenter(modelProvider.get(), rootViewProvider.get());
    // Must run after construction; a presenter returned without this step would reach
    // ErrorHandleSubscriber with no error handler set.
    SetWithdrawDepositPasswordPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SetWithdrawDepositPasswordPresenter_Factory create(
      Provider<SetWithdrawDepositPasswordContract.Model> modelProvider,
      Provider<SetWithdrawDepositPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SetWithdrawDepositPasswordPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * This method simply returns the new SetWithdrawDepositPasswordPresenter.
   */
  public static SetWithdrawDepositPasswordPresenter newSetWithdrawDepositPasswordPresenter(
      SetWithdrawDepositPasswordContract.Model model,
      SetWithdrawDepositPasswordContract.View rootView) {
    // Only calls the constructor, so mErrorHandler is not set here.
    return new SetWithdrawDepositPasswordPresenter(model, rootView);
  }
}
