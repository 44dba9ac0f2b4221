/*
 * Fills the RxErrorHandler field of an OrderFinishPresenter that has already been constructed.
 * injectMembers() pulls a handler from the stored provider on each call. The static
 * injectMRxErrorHandler() is the single field write, and the presenter factory calls it as well.
 */
package com.eldatia.teacher.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderFinishPresenter_MembersInjector implements MembersInjector<OrderFinishPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public OrderFinishPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<OrderFinishPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
      return new OrderFinishPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(OrderFinishPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(OrderFinishPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    // Overwrites any handler the field already held.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
