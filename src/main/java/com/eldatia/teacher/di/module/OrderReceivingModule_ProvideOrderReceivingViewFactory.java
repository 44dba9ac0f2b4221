/*
 * Exposes the view stored in an OrderReceivingModule as OrderReceivingContract.View via a Factory
 * or the static proxy, both of which call provideOrderReceivingView.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.OrderReceivingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderReceivingModule_ProvideOrderReceivingViewFactory
    implements Factory<OrderReceivingContract.View> {
  private final OrderReceivingModule module;

  public OrderReceivingModule_ProvideOrderReceivingViewFactory(OrderReceivingModule module) {
    this.module = module;
  }

  @Override
  public OrderReceivingContract.View get() {
    // Because the module's view field is public, the value returned here is the field's content at
    // the moment get runs; null triggers NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOrderReceivingView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderReceivingModule_ProvideOrderReceivingViewFactory create(
      OrderReceivingModule module) {
    return new OrderReceivingModule_ProvideOrderReceivingViewFactory(module);
  }

  public static OrderReceivingContract.View proxyProvideOrderReceivingView(
      OrderReceivingModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderReceivingView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
