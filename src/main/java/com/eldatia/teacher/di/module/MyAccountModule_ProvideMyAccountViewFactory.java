/*
 * Supplies the MyAccountContract.View returned by MyAccountModule.provideMyAccountView to the
 * injection graph as a Factory. The instance get and the static proxy both call that module method
 * and reject a null result.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.MyAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAccountModule_ProvideMyAccountViewFactory
    implements Factory<MyAccountContract.View> {
  private final MyAccountModule module;

  public MyAccountModule_ProvideMyAccountViewFactory(MyAccountModule module) {
    this.module = module;
  }

  @Override
  public MyAccountContract.View get() {
    // The module is called on every get and nothing is cached here; a null view makes checkNotNull
    // throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMyAccountView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyAccountModule_ProvideMyAccountViewFactory create(MyAccountModule module) {
    return new MyAccountModule_ProvideMyAccountViewFactory(module);
  }

  public static MyAccountContract.View proxyProvideMyAccountView(MyAccountModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMyAccountView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
