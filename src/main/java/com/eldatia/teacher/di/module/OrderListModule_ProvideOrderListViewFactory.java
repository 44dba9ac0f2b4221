/*
 * Lets the injection graph obtain the OrderListModule's stored view as OrderListContract.View,
 * either through a Factory from create or through the static proxy on a module instance.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.OrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderListModule_ProvideOrderListViewFactory
    implements Factory<OrderListContract.View> {
  private final OrderListModule module;

  public OrderListModule_ProvideOrderListViewFactory(OrderListModule module) {
    this.module = module;
  }

  @Override
  public OrderListContract.View get() {
    // A view left null when the module was constructed makes this throw NullPointerException on
    // the first get, not later inside the presenter.
    return Preconditions.checkNotNull(
        module.provideOrderListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderListModule_ProvideOrderListViewFactory create(OrderListModule module) {
    return new OrderListModule_ProvideOrderListViewFactory(module);
  }

  public static OrderListContract.View proxyProvideOrderListView(OrderListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
