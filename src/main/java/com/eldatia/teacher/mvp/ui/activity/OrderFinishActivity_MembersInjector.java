/*
 * Fills OrderFinishActivity's presenter from a provider. injectMembers pulls a value from the
 * provider on each call and hands it to the base activity's injector, leaving the activity's other
 * fields untouched.
 */
package com.eldatia.teacher.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.teacher.mvp.presenter.OrderFinishPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFinishActivity_MembersInjector
    implements MembersInjector<OrderFinishActivity> {
  private final Provider<OrderFinishPresenter> mPresenterProvider;

  public OrderFinishActivity_MembersInjector(Provider<OrderFinishPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderFinishActivity> create(
      Provider<OrderFinishPresenter> mPresenterProvider) {
    return new OrderFinishActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderFinishActivity instance) {
    // The presenter field belongs to BaseActivity, so it is set through that class's injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
