/*
 * Fills the two injectable fields of a ConnectingAvtivity from Providers it keeps from
 * construction. Each injectMembers call asks each provider for one value, hands the presenter to
 * the base activity's injector, and writes the error handler through injectMErrorHandler.
 */
package com.eldatia.teacher.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.teacher.mvp.presenter.OrderReceivingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConnectingAvtivity_MembersInjector
    implements MembersInjector<ConnectingAvtivity> {
  private final Provider<OrderReceivingPresenter> mPresenterProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ConnectingAvtivity_MembersInjector(
      Provider<OrderReceivingPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ConnectingAvtivity> create(
      Provider<OrderReceivingPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ConnectingAvtivity_MembersInjector(mPresenterProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ConnectingAvtivity instance) {
    // The presenter field belongs to the base activity, so the base activity's own injector sets
    // it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Static and writes the field directly, so it works without an injector instance; the field must
   * be visible from this package.
   */
  public static void injectMErrorHandler(ConnectingAvtivity instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
