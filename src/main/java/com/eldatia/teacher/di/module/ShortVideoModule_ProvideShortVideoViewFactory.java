/*
 * Returns the ShortVideoContract.View that was given to ShortVideoModule's constructor, through
 * get() or a static helper. The module simply returns its stored field, so a module built with a
 * null view makes every lookup here throw a NullPointerException with a fixed message.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.ShortVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShortVideoModule_ProvideShortVideoViewFactory implements Factory<ShortVideoContract.View> {
  private final ShortVideoModule module;

  public ShortVideoModule_ProvideShortVideoViewFactory(ShortVideoModule module) {
    this.module = module;
  }

  @Override
  public ShortVideoContract.View get() {
    return Preconditions.checkNotNull(
        module.provideShortVideoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShortVideoModule_ProvideShortVideoViewFactory create(ShortVideoModule module) {
    return new ShortVideoModule_ProvideShortVideoViewFactory(module);
  }

  public static ShortVideoContract.View proxyProvideShortVideoView(ShortVideoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideShortVideoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
