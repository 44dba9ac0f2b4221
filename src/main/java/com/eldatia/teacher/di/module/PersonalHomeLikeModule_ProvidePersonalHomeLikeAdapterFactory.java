/*
 * Produces a PersonalHomeLikeAdapter for Dagger by fetching a List<Feeds> from listProvider and
 * passing it to the module's adapter method. get() serves the component graph, create() wraps the
 * constructor for wiring, and the static proxy accepts an explicit module and list. Every path
 * throws through Preconditions.checkNotNull if the module returns null.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.adapter.PersonalHomeLikeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class PersonalHomeLikeModule_ProvidePersonalHomeLikeAdapterFactory
    implements Factory<PersonalHomeLikeAdapter> {
  private final PersonalHomeLikeModule module;

  private final Provider<List<Feeds>> listProvider;

  public PersonalHomeLikeModule_ProvidePersonalHomeLikeAdapterFactory(
      PersonalHomeLikeModule module, Provider<List<Feeds>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public PersonalHomeLikeAdapter get() {
    return Preconditions.checkNotNull(
        module.providePersonalHomeLikeAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalHomeLikeModule_ProvidePersonalHomeLikeAdapterFactory create(
      PersonalHomeLikeModule module, Provider<List<Feeds>> listProvider) {
    return new PersonalHomeLikeModule_ProvidePersonalHomeLikeAdapterFactory(
        module, listProvider);
  }

  /** Proxies {@link PersonalHomeLikeModule#providePersonalHomeLikeAdapter(List)}. */
  public static PersonalHomeLikeAdapter proxyProvidePersonalHomeLikeAdapter(
      PersonalHomeLikeModule instance, List<Feeds> list) {
    // Uses the given list directly without consulting any provider, so the caller decides which
    // list the adapter is built on.
    return Preconditions.checkNotNull(
        instance.providePersonalHomeLikeAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
