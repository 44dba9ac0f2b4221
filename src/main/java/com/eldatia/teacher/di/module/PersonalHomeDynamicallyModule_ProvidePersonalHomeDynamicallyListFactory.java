/*
 * Wraps the module's list method as a Dagger Factory of List<Feeds>. Both get() and the static
 * proxy call the module and guard the result with Preconditions.checkNotNull. A null list
 * therefore throws right here instead of reaching whatever consumes this binding, such as the
 * adapter factory.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.model.entry.Feeds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyListFactory
    implements Factory<List<Feeds>> {
  private final PersonalHomeDynamicallyModule module;

  public PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyListFactory(
      PersonalHomeDynamicallyModule module) {
    this.module = module;
  }

  /**
   * With the module shown, each call returns a new empty ArrayList, and this factory keeps no
   * instance of its own.
   */
  @Override
  public List<Feeds> get() {
    return Preconditions.checkNotNull(
        module.providePersonalHomeDynamicallyList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyListFactory create(
      PersonalHomeDynamicallyModule module) {
    return new PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyListFactory(module);
  }

  /**
   * Proxies {@link PersonalHomeDynamicallyModule#providePersonalHomeDynamicallyList()}.
   */
  public static List<Feeds> proxyProvidePersonalHomeDynamicallyList(
      PersonalHomeDynamicallyModule instance) {
    return Preconditions.checkNotNull(
        instance.providePersonalHomeDynamicallyList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
