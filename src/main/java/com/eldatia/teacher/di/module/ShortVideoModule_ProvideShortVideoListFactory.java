/*
 * Hands out the List<Feeds> that ShortVideoModule.provideShortVideoList builds, through get() or a
 * static helper that takes the module directly. The module method returns a new empty ArrayList,
 * so the null check never fires for it, and each get() returns a separate empty list. Sharing one
 * list relies on scoping applied around this factory.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.model.entry.Feeds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ShortVideoModule_ProvideShortVideoListFactory implements Factory<List<Feeds>> {
  private final ShortVideoModule module;

  public ShortVideoModule_ProvideShortVideoListFactory(ShortVideoModule module) {
    this.module = module;
  }

  @Override
  public List<Feeds> get() {
    return Preconditions.checkNotNull(
        module.provideShortVideoList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShortVideoModule_ProvideShortVideoListFactory create(ShortVideoModule module) {
    return new ShortVideoModule_ProvideShortVideoListFactory(module);
  }

  public static List<Feeds> proxyProvideShortVideoList(ShortVideoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideShortVideoList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
