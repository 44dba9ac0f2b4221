/*
 * Sets SettingPresenter's mErrorHandler after the presenter has been built. create wraps the
 * Provider, and injectMembers takes one RxErrorHandler from it per call and hands it to the static
 * injectMErrorHandler, which writes the field directly. That write needs mErrorHandler to be
 * visible in this package, so making it private would break compilation.
 */
package com.eldatia.teacher.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SettingPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SettingPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SettingPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(SettingPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
