/*
 * Returns the view stored in a ShortVideoSearchFinishUserModule, through get() on a factory
 * instance or through the static helper given a module directly. The module returns its
 * constructor argument unchanged. A module built with a null view therefore makes both routes
 * throw a NullPointerException with the fixed message rather than hand null to its consumer.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.ShortVideoSearchFinishUserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserViewFactory implements Factory<ShortVideoSearchFinishUserContract.View> {
  /**
   * Read on every call; the module exposes no way to swap its view, so a different view needs a
   * new module and a new factory.
   */
  private final ShortVideoSearchFinishUserModule module;

  public ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserViewFactory(
      ShortVideoSearchFinishUserModule module) {
    this.module = module;
  }

  @Override
  public ShortVideoSearchFinishUserContract.View get() {
    return Preconditions.checkNotNull(
        module.provideShortVideoSearchFinishUserView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserViewFactory create(
      ShortVideoSearchFinishUserModule module) {
    return new ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserViewFactory(
        module);
  }

  public static ShortVideoSearchFinishUserContract.View proxyProvideShortVideoSearchFinishUserView(
      ShortVideoSearchFinishUserModule instance) {
    return Preconditions.checkNotNull(
        instance.provideShortVideoSearchFinishUserView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
