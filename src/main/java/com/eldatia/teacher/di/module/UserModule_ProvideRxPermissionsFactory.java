/*
 * Wraps UserModule.provideRxPermissions as a Factory; every get calls the module and builds a new
 * RxPermissions, so DaggerUserComponent puts it behind DoubleCheck to keep one.
 */
package com.eldatia.teacher.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final UserModule module;

  public UserModule_ProvideRxPermissionsFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserModule_ProvideRxPermissionsFactory create(UserModule module) {
    return new UserModule_ProvideRxPermissionsFactory(module);
  }
}
