/*
 * Adapts the personal home page module's view binding into a Dagger Factory that returns the View
 * stored at module construction. A module built with null makes get() and the static proxy throw
 * from Preconditions.checkNotNull instead of returning null.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.PersonalHomePageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalHomePageModule_ProvidePersonalHomePageViewFactory
    implements Factory<PersonalHomePageContract.View> {
  private final PersonalHomePageModule module;

  public PersonalHomePageModule_ProvidePersonalHomePageViewFactory(PersonalHomePageModule module) {
    this.module = module;
  }

  /**
   * Returns the same stored view on every call, since the module only hands back its field.
   */
  @Override
  public PersonalHomePageContract.View get() {
    return Preconditions.checkNotNull(
        module.providePersonalHomePageView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalHomePageModule_ProvidePersonalHomePageViewFactory create(
      PersonalHomePageModule module) {
    return new PersonalHomePageModule_ProvidePersonalHomePageViewFactory(module);
  }

  /** Proxies {@link PersonalHomePageModule#providePersonalHomePageView()}. */
  public static PersonalHomePageContract.View proxyProvidePersonalHomePageView(
      PersonalHomePageModule instance) {
    return Preconditions.checkNotNull(
        instance.providePersonalHomePageView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
