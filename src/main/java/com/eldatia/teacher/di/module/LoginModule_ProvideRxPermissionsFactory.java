/*
 * Wraps LoginModule.provideRxPermissions as a Dagger Factory; each get calls the module again and
 * so builds a new RxPermissions unless a caching provider sits around this factory.
 */
package com.eldatia.teacher.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final LoginModule module;

  public LoginModule_ProvideRxPermissionsFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginModule_ProvideRxPermissionsFactory create(LoginModule module) {
    return new LoginModule_ProvideRxPermissionsFactory(module);
  }
}
