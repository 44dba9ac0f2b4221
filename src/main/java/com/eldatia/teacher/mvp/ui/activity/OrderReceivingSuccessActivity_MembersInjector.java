/*
 * Gives an OrderReceivingSuccessActivity its presenter and RxErrorHandler. The constructor or
 * create keeps the two Providers. Each injectMembers call draws one value from each provider and
 * assigns it: the presenter through the base activity's injector, the handler through the static
 * injectMErrorHandler.
 */
package com.eldatia.teacher.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.teacher.mvp.presenter.OrderReceivingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderReceivingSuccessActivity_MembersInjector
    implements MembersInjector<OrderReceivingSuccessActivity> {
  private final Provider<OrderReceivingPresenter> mPresenterProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OrderReceivingSuccessActivity_MembersInjector(
      Provider<OrderReceivingPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<OrderReceivingSuccessActivity> create(
      Provider<OrderReceivingPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new OrderReceivingSuccessActivity_MembersInjector(mPresenterProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(OrderReceivingSuccessActivity instance) {
    // The presenter is set first, then the error handler. get is called once per injection, so the
    // provider's scope decides whether activities share an instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(OrderReceivingSuccessActivity instance,
      RxErrorHandler mErrorHandler) {
    // A plain field assignment; whatever is passed, null included, is stored as is.
    instance.mErrorHandler = mErrorHandler;
  }
}
