/*
 * Fills a RechargeActivity's injected members from three providers. The presenter goes in through
 * the base activity's injector; the permissions helper and the error handler are written straight
 * into the activity's package-visible fields. Each injectMembers call asks every provider for a
 * value, so whether instances are shared depends on how the providers are scoped.
 */
package com.eldatia.teacher.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.teacher.mvp.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<PayPresenter> mPresenterProvider;
  private final Provider<RxPermissions> mRxPermissionsProvider;
  private final Provider<RxErrorHandler> mRrrorHandlerProvider;

  public RechargeActivity_MembersInjector(
      Provider<PayPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<RxErrorHandler> mRrrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
    this.mRrrorHandlerProvider = mRrrorHandlerProvider;
  }

  /**
   * Factory that the component calls; it wraps the three providers in a new injector.
   */
  public static MembersInjector<RechargeActivity> create(
      Provider<PayPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<RxErrorHandler> mRrrorHandlerProvider) {
    return new RechargeActivity_MembersInjector(
        mPresenterProvider, mRxPermissionsProvider, mRrrorHandlerProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    // mPresenter belongs to BaseActivity, so it is set through that class's own helper, ahead of
    // the two fields declared in RechargeActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
    injectMRrrorHandler(instance, mRrrorHandlerProvider.get());
  }

  /**
   * The static setters let a component inject a single field without building the whole injector.
   */
  public static void injectMRxPermissions(RechargeActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }

  public static void injectMRrrorHandler(RechargeActivity instance, RxErrorHandler mRrrorHandler) {
    instance.mRrrorHandler = mRrrorHandler;
  }
}
