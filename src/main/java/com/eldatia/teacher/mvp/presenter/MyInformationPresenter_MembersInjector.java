/*
 * Sets MyInformationPresenter's error handler field: injectMembers pulls an RxErrorHandler from
 * its provider and calls the static setter, which MyInformationPresenter_Factory also calls right
 * after construction.
 */
package com.eldatia.teacher.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyInformationPresenter_MembersInjector
    implements MembersInjector<MyInformationPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public MyInformationPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<MyInformationPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new MyInformationPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MyInformationPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  /**
   * A direct field write, allowed because mRxErrorHandler has package access and this injector
   * sits in the same package.
   */
  public static void injectMRxErrorHandler(
      MyInformationPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
