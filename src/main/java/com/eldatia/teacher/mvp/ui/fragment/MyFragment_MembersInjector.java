/*
 * Fills the presenter of a MyFragment. The Provider passed to create or to the constructor is
 * kept, and each injectMembers call asks it for a CompleteInfoPresenter and stores the result
 * through the BaseFragment presenter setter.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.eldatia.teacher.mvp.presenter.CompleteInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<CompleteInfoPresenter> mPresenterProvider;

  public MyFragment_MembersInjector(Provider<CompleteInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<CompleteInfoPresenter> mPresenterProvider) {
    return new MyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // get() runs once per injection, so whether two fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
