/*
 * Fills MainTabPresenter's injected field: injectMembers takes an RxErrorHandler from its provider
 * and hands it to the static setter, which the factory also calls directly after construction.
 */
package com.eldatia.teacher.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainTabPresenter_MembersInjector
    implements MembersInjector<MainTabPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MainTabPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<MainTabPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MainTabPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MainTabPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Assigns the field directly, which works because mErrorHandler has package access and this
   * class is in the same package.
   */
  public static void injectMErrorHandler(
      MainTabPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
