/*
 * Provides OrderFinishContract.Model by asking modelProvider for an OrderFinishModel and handing
 * it to OrderFinishModule.provideOrderFinishModel. The instance path runs through get, while the
 * static proxy skips the provider and uses a model the caller supplies; both refuse a null result.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.OrderFinishContract;
import com.eldatia.teacher.mvp.model.OrderFinishModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderFinishModule_ProvideOrderFinishModelFactory
    implements Factory<OrderFinishContract.Model> {
  private final OrderFinishModule module;

  /**
   * Source of the concrete model, queried afresh on each get; any reuse of instances comes from
   * this provider, not from the factory.
   */
  private final Provider<OrderFinishModel> modelProvider;

  public OrderFinishModule_ProvideOrderFinishModelFactory(
      OrderFinishModule module, Provider<OrderFinishModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderFinishContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideOrderFinishModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderFinishModule_ProvideOrderFinishModelFactory create(
      OrderFinishModule module, Provider<OrderFinishModel> modelProvider) {
    return new OrderFinishModule_ProvideOrderFinishModelFactory(module, modelProvider);
  }

  public static OrderFinishContract.Model proxyProvideOrderFinishModel(
      OrderFinishModule instance, OrderFinishModel model) {
    return Preconditions.checkNotNull(
        instance.provideOrderFinishModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
