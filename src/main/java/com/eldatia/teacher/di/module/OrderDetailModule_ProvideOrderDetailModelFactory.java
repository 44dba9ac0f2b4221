/*
 * Builds OrderDetailContract.Model values by taking an OrderDetailModel from modelProvider and
 * passing it through OrderDetailModule.provideOrderDetailModel. create wires the module and
 * provider into a reusable factory; the static proxy makes the same call for a caller that already
 * holds a model.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.OrderDetailContract;
import com.eldatia.teacher.mvp.model.OrderDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderDetailModule_ProvideOrderDetailModelFactory
    implements Factory<OrderDetailContract.Model> {
  private final OrderDetailModule module;

  private final Provider<OrderDetailModel> modelProvider;

  public OrderDetailModule_ProvideOrderDetailModelFactory(
      OrderDetailModule module, Provider<OrderDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderDetailContract.Model get() {
    // Runs on every get; a null return from the module becomes a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideOrderDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderDetailModule_ProvideOrderDetailModelFactory create(
      OrderDetailModule module, Provider<OrderDetailModel> modelProvider) {
    return new OrderDetailModule_ProvideOrderDetailModelFactory(module, modelProvider);
  }

  public static OrderDetailContract.Model proxyProvideOrderDetailModel(
      OrderDetailModule instance, OrderDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideOrderDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
