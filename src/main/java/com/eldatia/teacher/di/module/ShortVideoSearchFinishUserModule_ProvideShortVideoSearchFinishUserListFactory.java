/*
 * Exposes the user list built by ShortVideoSearchFinishUserModule, through get() or a static
 * helper that takes the module as an argument. The module method returns a new empty ArrayList
 * each time, so the null check here cannot trigger for it. Every direct get() therefore yields a
 * distinct empty list, and a single shared list depends on scoping applied around this factory.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.model.entry.ShortVideoSearchUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserListFactory implements Factory<List<ShortVideoSearchUser>> {
  /**
   * The module whose list method runs on every get(); no list is cached in this class.
   */
  private final ShortVideoSearchFinishUserModule module;

  public ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserListFactory(
      ShortVideoSearchFinishUserModule module) {
    this.module = module;
  }

  @Override
  public List<ShortVideoSearchUser> get() {
    return Preconditions.checkNotNull(
        module.provideShortVideoSearchFinishUserList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserListFactory create(
      ShortVideoSearchFinishUserModule module) {
    return new ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserListFactory(
        module);
  }

  public static List<ShortVideoSearchUser> proxyProvideShortVideoSearchFinishUserList(
      ShortVideoSearchFinishUserModule instance) {
    return Preconditions.checkNotNull(
        instance.provideShortVideoSearchFinishUserList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
