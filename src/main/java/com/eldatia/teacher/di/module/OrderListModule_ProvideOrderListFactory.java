/*
 * Exposes OrderListModule.provideOrderList as a Factory of List<OrderList>, with the static proxy
 * offering the same call directly on a module instance.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.model.entry.OrderList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class OrderListModule_ProvideOrderListFactory
    implements Factory<List<OrderList>> {
  private final OrderListModule module;

  public OrderListModule_ProvideOrderListFactory(OrderListModule module) {
    this.module = module;
  }

  @Override
  public List<OrderList> get() {
    // The module returns a new empty ArrayList on each call, so this factory alone does not share
    // a list between callers.
    return Preconditions.checkNotNull(
        module.provideOrderList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderListModule_ProvideOrderListFactory create(OrderListModule module) {
    return new OrderListModule_ProvideOrderListFactory(module);
  }

  public static List<OrderList> proxyProvideOrderList(OrderListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
