/*
 * Supplies SuggestedVideoModule's feed list through get() or a static helper that takes the
 * module. The module method returns a fresh empty ArrayList, so the null check cannot fire for it,
 * and each direct get() yields a separate list. A single shared list within the fragment scope
 * relies on scoping around this factory, not on this class.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.model.entry.Feeds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SuggestedVideoModule_ProvideSuggestedVideoListFactory implements Factory<List<Feeds>> {
  private final SuggestedVideoModule module;

  public SuggestedVideoModule_ProvideSuggestedVideoListFactory(SuggestedVideoModule module) {
    this.module = module;
  }

  @Override
  public List<Feeds> get() {
    return Preconditions.checkNotNull(
        module.provideSuggestedVideoList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SuggestedVideoModule_ProvideSuggestedVideoListFactory create(
      SuggestedVideoModule module) {
    return new SuggestedVideoModule_ProvideSuggestedVideoListFactory(module);
  }

  public static List<Feeds> proxyProvideSuggestedVideoList(SuggestedVideoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSuggestedVideoList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
