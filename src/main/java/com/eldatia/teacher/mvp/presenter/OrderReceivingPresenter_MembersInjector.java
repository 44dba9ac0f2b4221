/*
 * Writes the RxErrorHandler into the mErrorHandler field of an OrderReceivingPresenter that
 * already exists. injectMembers() takes a handler from the stored provider on each call. The
 * static injectMErrorHandler(), also used by the presenter factory, does the assignment.
 */
package com.eldatia.teacher.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderReceivingPresenter_MembersInjector implements MembersInjector<OrderReceivingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OrderReceivingPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<OrderReceivingPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
      return new OrderReceivingPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(OrderReceivingPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(OrderReceivingPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Replaces any handler the field already held.
    instance.mErrorHandler = mErrorHandler;
  }
}
