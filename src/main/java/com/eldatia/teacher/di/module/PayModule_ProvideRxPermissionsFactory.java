/*
 * Exposes PayModule.provideRxPermissions as a Factory whose get calls the module every time,
 * creating a new RxPermissions per call unless wrapped by a cache.
 */
package com.eldatia.teacher.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final PayModule module;

  public PayModule_ProvideRxPermissionsFactory(PayModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // Rejects a null result with NullPointerException instead of injecting it.
    return Preconditions.checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayModule_ProvideRxPermissionsFactory create(PayModule module) {
    return new PayModule_ProvideRxPermissionsFactory(module);
  }
}
