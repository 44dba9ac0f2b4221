/*
 * Fills an injected UserActivity's presenter, RxPermissions, layout manager and adapter fields
 * from four providers. create and the constructor only store the providers. injectMembers calls
 * each provider's get once per injection; it sets the presenter through the base activity's
 * injector and the other fields through the static helpers below, which can also be called on
 * their own.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.teacher.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  private final Provider<RecyclerView.LayoutManager> mLoyouyManagerProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public UserActivity_MembersInjector(
      Provider<UserPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<RecyclerView.LayoutManager> mLoyouyManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
    this.mLoyouyManagerProvider = mLoyouyManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<UserActivity> create(
      Provider<UserPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<RecyclerView.LayoutManager> mLoyouyManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new UserActivity_MembersInjector(
        mPresenterProvider, mRxPermissionsProvider, mLoyouyManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(UserActivity instance) {
    // The presenter is set first, then the remaining three fields. Whether repeated injections
    // receive the same objects depends on how each provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
    injectMLoyouyManager(instance, mLoyouyManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * These helpers assign UserActivity's fields directly, which in Java requires those fields to be
   * non-private and visible from this package.
   */
  public static void injectMRxPermissions(
      UserActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }

  public static void injectMLoyouyManager(
      UserActivity instance, RecyclerView.LayoutManager mLoyouyManager) {
    instance.mLoyouyManager = mLoyouyManager;
  }

  public static void injectMAdapter(UserActivity instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
