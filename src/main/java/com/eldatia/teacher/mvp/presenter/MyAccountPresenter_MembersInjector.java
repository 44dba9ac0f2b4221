/*
 * Injects MyAccountPresenter's error handler field: injectMembers reads an RxErrorHandler from its
 * provider and passes it to the static setter, the same setter the factory calls after
 * constructing a presenter.
 */
package com.eldatia.teacher.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyAccountPresenter_MembersInjector
    implements MembersInjector<MyAccountPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public MyAccountPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<MyAccountPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new MyAccountPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MyAccountPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  /**
   * Writes the field directly, which is possible because mRxErrorHandler has package access and
   * both classes share a package.
   */
  public static void injectMRxErrorHandler(
      MyAccountPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
