/*
 * Creates the OrderListAdapter binding by fetching the List<OrderList> from listProvider and
 * passing it to OrderListModule.provideOrderListAdapter. get does this on each call, the static
 * proxy takes a list from the caller, and both null-check the adapter.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.model.entry.OrderList;
import com.eldatia.teacher.mvp.ui.adapter.OrderListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class OrderListModule_ProvideOrderListAdapterFactory
    implements Factory<OrderListAdapter> {
  private final OrderListModule module;

  /**
   * Supplies the list the adapter will display; the adapter's data is whatever list this provider
   * returns when get runs.
   */
  private final Provider<List<OrderList>> listProvider;

  public OrderListModule_ProvideOrderListAdapterFactory(
      OrderListModule module, Provider<List<OrderList>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public OrderListAdapter get() {
    return Preconditions.checkNotNull(
        module.provideOrderListAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderListModule_ProvideOrderListAdapterFactory create(
      OrderListModule module, Provider<List<OrderList>> listProvider) {
    return new OrderListModule_ProvideOrderListAdapterFactory(module, listProvider);
  }

  public static OrderListAdapter proxyProvideOrderListAdapter(
      OrderListModule instance, List<OrderList> list) {
    return Preconditions.checkNotNull(
        instance.provideOrderListAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
