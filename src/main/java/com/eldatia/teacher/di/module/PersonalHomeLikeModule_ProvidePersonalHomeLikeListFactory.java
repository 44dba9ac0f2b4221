/*
 * Turns the module's list method into a Dagger Factory of List<Feeds>. Both get() and the static
 * proxy call the module and guard the result with checkNotNull, so a null list throws instead of
 * flowing into the adapter binding.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.model.entry.Feeds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PersonalHomeLikeModule_ProvidePersonalHomeLikeListFactory
    implements Factory<List<Feeds>> {
  private final PersonalHomeLikeModule module;

  public PersonalHomeLikeModule_ProvidePersonalHomeLikeListFactory(
      PersonalHomeLikeModule module) {
    this.module = module;
  }

  /**
   * With the module shown, each call yields a new empty ArrayList, and this factory stores nothing
   * between calls.
   */
  @Override
  public List<Feeds> get() {
    return Preconditions.checkNotNull(
        module.providePersonalHomeLikeList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalHomeLikeModule_ProvidePersonalHomeLikeListFactory create(
      PersonalHomeLikeModule module) {
    return new PersonalHomeLikeModule_ProvidePersonalHomeLikeListFactory(module);
  }

  /** Proxies {@link PersonalHomeLikeModule#providePersonalHomeLikeList()}. */
  public static List<Feeds> proxyProvidePersonalHomeLikeList(PersonalHomeLikeModule instance) {
    return Preconditions.checkNotNull(
        instance.providePersonalHomeLikeList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
