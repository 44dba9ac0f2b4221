/*
 * Builds the ShortVideoAdapter for SuggestedVideoModule: each get() pulls a List<Feeds> from the
 * list provider and passes it to provideSuggestedVideoAdapter. If the module returns null, a
 * NullPointerException with a fixed message is thrown. The static helper runs the module step on a
 * list the caller supplies.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SuggestedVideoModule_ProvideSuggestedVideoAdapterFactory implements Factory<ShortVideoAdapter> {
  private final SuggestedVideoModule module;

  /**
   * Queried before the module on every get(); the adapter receives exactly the list this provider
   * returns.
   */
  private final Provider<List<Feeds>> listProvider;

  public SuggestedVideoModule_ProvideSuggestedVideoAdapterFactory(
      SuggestedVideoModule module, Provider<List<Feeds>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ShortVideoAdapter get() {
    return Preconditions.checkNotNull(
        module.provideSuggestedVideoAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SuggestedVideoModule_ProvideSuggestedVideoAdapterFactory create(
      SuggestedVideoModule module, Provider<List<Feeds>> listProvider) {
    return new SuggestedVideoModule_ProvideSuggestedVideoAdapterFactory(module, listProvider);
  }

  public static ShortVideoAdapter proxyProvideSuggestedVideoAdapter(
      SuggestedVideoModule instance, List<Feeds> list) {
    return Preconditions.checkNotNull(
        instance.provideSuggestedVideoAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
