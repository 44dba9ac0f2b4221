/*
 * Fills the three injected fields of an OrderListPresenter that already exists. injectMembers()
 * calls each stored provider once and writes the results in a fixed order: error handler, order
 * list, adapter. Each static inject method writes one field. The presenter factory calls them
 * directly after construction.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.model.entry.OrderList;
import com.eldatia.teacher.mvp.ui.adapter.OrderListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Carries the same three providers as OrderListPresenter_Factory, minus the model and the view,
 * which only the constructor takes.
 */
public final class OrderListPresenter_MembersInjector implements MembersInjector<OrderListPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<List<OrderList>> orderListProvider;

  private final Provider<OrderListAdapter> orderListAdapterProvider;

  public OrderListPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<OrderList>> orderListProvider,
      Provider<OrderListAdapter> orderListAdapterProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.orderListProvider = orderListProvider;
    this.orderListAdapterProvider = orderListAdapterProvider;
  }

  public static MembersInjector<OrderListPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<OrderList>> orderListProvider,
      Provider<OrderListAdapter> orderListAdapterProvider) {
      return new OrderListPresenter_MembersInjector(mRxErrorHandlerProvider, orderListProvider, orderListAdapterProvider);
  }

  @Override
  public void injectMembers(OrderListPresenter instance) {
    // If a provider throws, the writes after it do not happen, and the presenter is left partly
    // injected.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectOrderList(instance, orderListProvider.get());
    injectOrderListAdapter(instance, orderListAdapterProvider.get());
  }

  public static void injectMRxErrorHandler(OrderListPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    // Overwrites any handler already held by the presenter.
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectOrderList(OrderListPresenter instance,
      List<OrderList> orderList) {
    // Stores the reference itself, not a copy, so changes made through either side are seen by
    // both.
    instance.orderList = orderList;
  }

  public static void injectOrderListAdapter(OrderListPresenter instance,
      OrderListAdapter orderListAdapter) {
    // The adapter set here receives the rows from requestOrderList() callbacks. Replacing it after
    // loading leaves the earlier rows on the old adapter.
    instance.orderListAdapter = orderListAdapter;
  }
}
