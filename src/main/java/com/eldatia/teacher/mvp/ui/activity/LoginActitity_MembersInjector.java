/*
 * Fills a LoginActitity's injected fields from three providers. injectMembers asks each provider
 * for an instance at injection time. The presenter goes into the base-class field through
 * BaseActivity's injector, and the permissions helper and error handler are set by the static
 * setters below.
 */
package com.eldatia.teacher.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.teacher.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginActitity_MembersInjector implements MembersInjector<LoginActitity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  private final Provider<RxErrorHandler> mRrrorHandlerProvider;

  public LoginActitity_MembersInjector(
      Provider<LoginPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<RxErrorHandler> mRrrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
    this.mRrrorHandlerProvider = mRrrorHandlerProvider;
  }

  /**
   * Static factory that is equivalent to the constructor. It keeps the three providers and does
   * not resolve any of them yet.
   */
  public static MembersInjector<LoginActitity> create(
      Provider<LoginPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<RxErrorHandler> mRrrorHandlerProvider) {
    return new LoginActitity_MembersInjector(
        mPresenterProvider, mRxPermissionsProvider, mRrrorHandlerProvider);
  }

  @Override
  public void injectMembers(LoginActitity instance) {
    // The presenter is set first, through the base class's own injector, because mPresenter is
    // declared in BaseActivity and not here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
    injectMRrrorHandler(instance, mRrrorHandlerProvider.get());
  }

  /**
   * These setters write the fields directly, so the matching fields in LoginActitity cannot be
   * private.
   */
  public static void injectMRxPermissions(
      LoginActitity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }

  public static void injectMRrrorHandler(
      LoginActitity instance, RxErrorHandler mRrrorHandler) {
    instance.mRrrorHandler = mRrrorHandler;
  }
}
