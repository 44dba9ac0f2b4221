/*
 * Hands the SettingContract.View stored in a SettingModule to callers through get() or a static
 * helper, and throws a NullPointerException with a fixed message if the module returns null.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingViewFactory implements Factory<SettingContract.View> {
  private final SettingModule module;

  public SettingModule_ProvideSettingViewFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public SettingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSettingView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingModule_ProvideSettingViewFactory create(SettingModule module) {
    return new SettingModule_ProvideSettingViewFactory(module);
  }

  /**
   * Uses the module passed as an argument instead of a stored field, so it runs without building
   * this factory.
   */
  public static SettingContract.View proxyProvideSettingView(SettingModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSettingView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
