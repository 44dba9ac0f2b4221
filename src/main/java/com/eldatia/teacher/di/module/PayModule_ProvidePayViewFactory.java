/*
 * Turns the module's providePayView result into a PayContract.View binding, reached either through
 * a Factory made by create or through the static proxy.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.PayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayModule_ProvidePayViewFactory implements Factory<PayContract.View> {
  private final PayModule module;

  public PayModule_ProvidePayViewFactory(PayModule module) {
    this.module = module;
  }

  @Override
  public PayContract.View get() {
    // Nothing is cached here; a null from providePayView throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.providePayView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayModule_ProvidePayViewFactory create(PayModule module) {
    return new PayModule_ProvidePayViewFactory(module);
  }

  public static PayContract.View proxyProvidePayView(PayModule instance) {
    return Preconditions.checkNotNull(
        instance.providePayView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
