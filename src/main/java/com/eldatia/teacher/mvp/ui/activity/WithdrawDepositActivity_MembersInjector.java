/*
 * Sets an injected WithdrawDepositActivity's presenter from its single provider, delegating to the
 * base activity's injector. create and the constructor only store the provider, and each
 * injectMembers call invokes the provider's get once.
 */
package com.eldatia.teacher.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.teacher.mvp.presenter.WithdrawDepositPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawDepositActivity_MembersInjector implements MembersInjector<WithdrawDepositActivity> {
  private final Provider<WithdrawDepositPresenter> mPresenterProvider;

  public WithdrawDepositActivity_MembersInjector(
      Provider<WithdrawDepositPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawDepositActivity> create(
      Provider<WithdrawDepositPresenter> mPresenterProvider) {
    return new WithdrawDepositActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawDepositActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
