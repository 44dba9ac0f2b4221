/*
 * Supplies the SuggestedVideoContract.View binding by asking the module's
 * provideSuggestedVideoView for it on each get() call and refusing a null result. It needs no
 * other provider, so create() takes only the module, and the static proxy repeats the same check
 * for a module instance passed in directly.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.SuggestedVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuggestedVideoModule_ProvideSuggestedVideoViewFactory implements Factory<SuggestedVideoContract.View> {
  private final SuggestedVideoModule module;

  public SuggestedVideoModule_ProvideSuggestedVideoViewFactory(SuggestedVideoModule module) {
    this.module = module;
  }

  @Override
  public SuggestedVideoContract.View get() {
    // A null from the module becomes a NullPointerException with this message at injection time.
    return Preconditions.checkNotNull(module.provideSuggestedVideoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SuggestedVideoModule_ProvideSuggestedVideoViewFactory create(
      SuggestedVideoModule module) {
    return new SuggestedVideoModule_ProvideSuggestedVideoViewFactory(module);
  }

  public static SuggestedVideoContract.View proxyProvideSuggestedVideoView(
      SuggestedVideoModule instance) {
    return Preconditions.checkNotNull(instance.provideSuggestedVideoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
