/*
 * Injects OrderListActivity's presenter, order list and adapter from three providers.
 * injectMembers reads each provider once per call and sets the presenter through the base
 * activity's injector, then the list, then the adapter. Each static inject method sets a single
 * field and can be used on its own.
 */
package com.eldatia.teacher.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.teacher.mvp.model.entry.OrderList;
import com.eldatia.teacher.mvp.presenter.OrderListPresenter;
import com.eldatia.teacher.mvp.ui.adapter.OrderListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class OrderListActivity_MembersInjector
    implements MembersInjector<OrderListActivity> {
  private final Provider<OrderListPresenter> mPresenterProvider;

  private final Provider<List<OrderList>> orderListProvider;

  private final Provider<OrderListAdapter> orderListAdapterProvider;

  public OrderListActivity_MembersInjector(
      Provider<OrderListPresenter> mPresenterProvider,
      Provider<List<OrderList>> orderListProvider,
      Provider<OrderListAdapter> orderListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderListProvider = orderListProvider;
    this.orderListAdapterProvider = orderListAdapterProvider;
  }

  public static MembersInjector<OrderListActivity> create(
      Provider<OrderListPresenter> mPresenterProvider,
      Provider<List<OrderList>> orderListProvider,
      Provider<OrderListAdapter> orderListAdapterProvider) {
    return new OrderListActivity_MembersInjector(
        mPresenterProvider, orderListProvider, orderListAdapterProvider);
  }

  @Override
  public void injectMembers(OrderListActivity instance) {
    // The presenter field belongs to BaseActivity, so it goes through that class's injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectOrderList(instance, orderListProvider.get());
    injectOrderListAdapter(instance, orderListAdapterProvider.get());
  }

  /**
   * A plain field assignment with no null check, so a null from the provider is stored unchanged.
   */
  public static void injectOrderList(
      OrderListActivity instance, List<OrderList> orderList) {
    instance.orderList = orderList;
  }

  public static void injectOrderListAdapter(
      OrderListActivity instance, OrderListAdapter orderListAdapter) {
    instance.orderListAdapter = orderListAdapter;
  }
}
