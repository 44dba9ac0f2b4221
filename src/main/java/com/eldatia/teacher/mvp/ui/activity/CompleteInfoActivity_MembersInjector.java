/*
 * Dagger members injector for CompleteInfoActivity. It holds a presenter provider, and each
 * injectMembers call takes a presenter from it and passes it to BaseActivity's injector, which
 * sets the activity's mPresenter. The component's inject call in setupActivityComponent goes
 * through here.
 */
package com.eldatia.teacher.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.teacher.mvp.presenter.CompleteInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteInfoActivity_MembersInjector implements MembersInjector<CompleteInfoActivity> {
  private final Provider<CompleteInfoPresenter> mPresenterProvider;

  public CompleteInfoActivity_MembersInjector(Provider<CompleteInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompleteInfoActivity> create(
      Provider<CompleteInfoPresenter> mPresenterProvider) {
    return new CompleteInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompleteInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
