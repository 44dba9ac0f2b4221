/*
 * Turns the view held by an OrderFinishModule into an OrderFinishContract.View binding, via a
 * Factory made by create or via the static proxy on a module instance.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.OrderFinishContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderFinishModule_ProvideOrderFinishViewFactory
    implements Factory<OrderFinishContract.View> {
  private final OrderFinishModule module;

  public OrderFinishModule_ProvideOrderFinishViewFactory(OrderFinishModule module) {
    this.module = module;
  }

  @Override
  public OrderFinishContract.View get() {
    // checkNotNull throws NullPointerException with the given message when the module was built
    // with a null view.
    return Preconditions.checkNotNull(
        module.provideOrderFinishView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderFinishModule_ProvideOrderFinishViewFactory create(OrderFinishModule module) {
    return new OrderFinishModule_ProvideOrderFinishViewFactory(module);
  }

  public static OrderFinishContract.View proxyProvideOrderFinishView(OrderFinishModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderFinishView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
