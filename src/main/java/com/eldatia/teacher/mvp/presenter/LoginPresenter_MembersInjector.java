/*
 * Implements Dagger's MembersInjector for LoginPresenter. injectMembers asks the Provider for an
 * RxErrorHandler on each call and assigns it through the static injectMErrorHandler, which callers
 * may also use with a handler of their own. Because the assignment is a direct field write,
 * LoginPresenter.mErrorHandler must stay non-private within this package.
 */
package com.eldatia.teacher.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public LoginPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new LoginPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(LoginPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
