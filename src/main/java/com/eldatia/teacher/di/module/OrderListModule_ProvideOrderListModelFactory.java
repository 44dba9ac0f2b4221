/*
 * Supplies OrderListContract.Model by getting an OrderListModel from modelProvider and running it
 * through OrderListModule.provideOrderListModel, which returns it unchanged. create builds a
 * factory around module and provider; the static proxy takes a ready model.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.OrderListContract;
import com.eldatia.teacher.mvp.model.OrderListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderListModule_ProvideOrderListModelFactory
    implements Factory<OrderListContract.Model> {
  private final OrderListModule module;

  private final Provider<OrderListModel> modelProvider;

  public OrderListModule_ProvideOrderListModelFactory(
      OrderListModule module, Provider<OrderListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderListContract.Model get() {
    // The provider is consulted on every get, and a null from the module call raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideOrderListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderListModule_ProvideOrderListModelFactory create(
      OrderListModule module, Provider<OrderListModel> modelProvider) {
    return new OrderListModule_ProvideOrderListModelFactory(module, modelProvider);
  }

  public static OrderListContract.Model proxyProvideOrderListModel(
      OrderListModule instance, OrderListModel model) {
    return Preconditions.checkNotNull(
        instance.provideOrderListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
