/*
 * Creates a ShortVideoSearchFinishUserAdapter by taking a List<ShortVideoSearchUser> from its
 * provider and handing it to the module's adapter method, which pairs it with a fixed row layout.
 * Each get() repeats both steps in that order: provider first, then module. The static helper does
 * the same with a list the caller supplies. A null adapter from the module produces a
 * NullPointerException with a fixed message.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoSearchFinishUserAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserAdapterFactory implements Factory<ShortVideoSearchFinishUserAdapter> {
  private final ShortVideoSearchFinishUserModule module;

  /**
   * Source of the adapter's backing list; if this provider is scoped, every adapter made here
   * shares one list, otherwise each gets whatever the provider returns on that call.
   */
  private final Provider<List<ShortVideoSearchUser>> listProvider;

  public ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserAdapterFactory(
      ShortVideoSearchFinishUserModule module,
      Provider<List<ShortVideoSearchUser>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ShortVideoSearchFinishUserAdapter get() {
    return Preconditions.checkNotNull(
        module.provideShortVideoSearchFinishUserAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserAdapterFactory create(
      ShortVideoSearchFinishUserModule module,
      Provider<List<ShortVideoSearchUser>> listProvider) {
    return new ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserAdapterFactory(
        module, listProvider);
  }

  public static ShortVideoSearchFinishUserAdapter proxyProvideShortVideoSearchFinishUserAdapter(
      ShortVideoSearchFinishUserModule instance, List<ShortVideoSearchUser> list) {
    return Preconditions.checkNotNull(
        instance.provideShortVideoSearchFinishUserAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
