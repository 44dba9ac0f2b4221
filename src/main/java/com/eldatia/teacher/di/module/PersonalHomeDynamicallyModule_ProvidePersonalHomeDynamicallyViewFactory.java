/*
 * Adapts the module's view binding into a Dagger Factory, where get() returns the View that was
 * handed to the module's constructor. If the module was built with null, get() and the static
 * proxy both throw from Preconditions.checkNotNull. A missing view therefore shows up when the
 * binding is first requested, not later inside a presenter.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.PersonalHomeDynamicallyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyViewFactory
    implements Factory<PersonalHomeDynamicallyContract.View> {
  private final PersonalHomeDynamicallyModule module;

  public PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyViewFactory(
      PersonalHomeDynamicallyModule module) {
    this.module = module;
  }

  /**
   * Returns the same stored view on every call, because the module only hands back its field.
   */
  @Override
  public PersonalHomeDynamicallyContract.View get() {
    return Preconditions.checkNotNull(
        module.providePersonalHomeDynamicallyView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyViewFactory create(
      PersonalHomeDynamicallyModule module) {
    return new PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyViewFactory(module);
  }

  /**
   * Proxies {@link PersonalHomeDynamicallyModule#providePersonalHomeDynamicallyView()}.
   */
  public static PersonalHomeDynamicallyContract.View proxyProvidePersonalHomeDynamicallyView(
      PersonalHomeDynamicallyModule instance) {
    return Preconditions.checkNotNull(
        instance.providePersonalHomeDynamicallyView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
