/*
 * Produces a ShortVideoAdapter by pulling a List<Feeds> from its provider and passing it to
 * ShortVideoModule.provideShortVideoAdapter. The list provider is asked on every get(), so the
 * adapter gets whatever list instance that provider returns, scoped or not. A null adapter from
 * the module becomes a NullPointerException with a fixed message.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ShortVideoModule_ProvideShortVideoAdapterFactory implements Factory<ShortVideoAdapter> {
  private final ShortVideoModule module;

  /**
   * Source of the feed list handed to the adapter; it is queried before the module method on each
   * get().
   */
  private final Provider<List<Feeds>> listProvider;

  public ShortVideoModule_ProvideShortVideoAdapterFactory(
      ShortVideoModule module, Provider<List<Feeds>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ShortVideoAdapter get() {
    return Preconditions.checkNotNull(
        module.provideShortVideoAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShortVideoModule_ProvideShortVideoAdapterFactory create(
      ShortVideoModule module, Provider<List<Feeds>> listProvider) {
    return new ShortVideoModule_ProvideShortVideoAdapterFactory(module, listProvider);
  }

  /**
   * Variant for callers that already hold the list; the provider is skipped.
   */
  public static ShortVideoAdapter proxyProvideShortVideoAdapter(
      ShortVideoModule instance, List<Feeds> list) {
    return Preconditions.checkNotNull(
        instance.provideShortVideoAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
