/*
 * Fills the presenter of an OrderReceivingFragment. The Provider given to create or to the
 * constructor is asked for an OrderReceivingPresenter on each injectMembers call, and the result
 * goes into the presenter field that BaseFragment declares.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.eldatia.teacher.mvp.presenter.OrderReceivingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderReceivingFragment_MembersInjector implements MembersInjector<OrderReceivingFragment> {
  private final Provider<OrderReceivingPresenter> mPresenterProvider;

  public OrderReceivingFragment_MembersInjector(Provider<OrderReceivingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderReceivingFragment> create(Provider<OrderReceivingPresenter> mPresenterProvider) {
    return new OrderReceivingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderReceivingFragment instance) {
    // Only the presenter is set here. The view fields are filled separately by
    // OrderReceivingFragment_ViewBinding.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
