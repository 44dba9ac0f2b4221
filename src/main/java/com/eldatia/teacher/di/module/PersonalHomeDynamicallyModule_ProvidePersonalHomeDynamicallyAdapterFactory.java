/*
 * Builds a PersonalHomeDynamicallyAdapter for Dagger by taking a list from listProvider and
 * passing it to the module's adapter method. get() serves the component graph, and create() is the
 * static way to build this factory. The static proxy runs the same module call with a module and
 * list chosen by the caller. Every path passes the result through Preconditions.checkNotNull,
 * which throws with the fixed message instead of returning null.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.PersonalHomeDynamicallyAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyAdapterFactory
    implements Factory<PersonalHomeDynamicallyAdapter> {
  private final PersonalHomeDynamicallyModule module;

  private final Provider<List<Feeds>> listProvider;

  public PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyAdapterFactory(
      PersonalHomeDynamicallyModule module, Provider<List<Feeds>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  /**
   * The list is fetched anew on every call, and the factory keeps no adapter of its own. Whether
   * two adapters share one list therefore depends only on the provider passed in.
   */
  @Override
  public PersonalHomeDynamicallyAdapter get() {
    return Preconditions.checkNotNull(
        module.providePersonalHomeDynamicallyAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyAdapterFactory
      create(PersonalHomeDynamicallyModule module, Provider<List<Feeds>> listProvider) {
    return new PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyAdapterFactory(
        module, listProvider);
  }

  /** Proxies {@link PersonalHomeDynamicallyModule#providePersonalHomeDynamicallyAdapter(List)}. */
  public static PersonalHomeDynamicallyAdapter proxyProvidePersonalHomeDynamicallyAdapter(
      PersonalHomeDynamicallyModule instance, List<Feeds> list) {
    return Preconditions.checkNotNull(
        instance.providePersonalHomeDynamicallyAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
