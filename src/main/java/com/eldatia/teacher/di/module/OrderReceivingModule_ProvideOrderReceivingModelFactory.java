/*
 * Builds OrderReceivingContract.Model for injection: get pulls an OrderReceivingModel from
 * modelProvider and passes it to OrderReceivingModule.provideOrderReceivingModel, which hands it
 * back unchanged. The static proxy performs the same module call with a model the caller already
 * has, and create pairs a module with a provider to make the factory.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.OrderReceivingContract;
import com.eldatia.teacher.mvp.model.OrderReceivingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderReceivingModule_ProvideOrderReceivingModelFactory
    implements Factory<OrderReceivingContract.Model> {
  private final OrderReceivingModule module;

  private final Provider<OrderReceivingModel> modelProvider;

  public OrderReceivingModule_ProvideOrderReceivingModelFactory(
      OrderReceivingModule module, Provider<OrderReceivingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderReceivingContract.Model get() {
    // Each get asks the provider again, so this factory caches nothing; a null from the module
    // ends in NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOrderReceivingModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderReceivingModule_ProvideOrderReceivingModelFactory create(
      OrderReceivingModule module, Provider<OrderReceivingModel> modelProvider) {
    return new OrderReceivingModule_ProvideOrderReceivingModelFactory(module, modelProvider);
  }

  public static OrderReceivingContract.Model proxyProvideOrderReceivingModel(
      OrderReceivingModule instance, OrderReceivingModel model) {
    return Preconditions.checkNotNull(
        instance.provideOrderReceivingModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
