/*
 * Adapts the like screen's view binding into a Dagger Factory that returns the View stored in the
 * module. If the module holds null, get() and the static proxy both throw from
 * Preconditions.checkNotNull with the fixed message.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.PersonalHomeLikeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalHomeLikeModule_ProvidePersonalHomeLikeViewFactory
    implements Factory<PersonalHomeLikeContract.View> {
  private final PersonalHomeLikeModule module;

  public PersonalHomeLikeModule_ProvidePersonalHomeLikeViewFactory(PersonalHomeLikeModule module) {
    this.module = module;
  }

  /**
   * Every call returns the same view object that was passed to the module's constructor.
   */
  @Override
  public PersonalHomeLikeContract.View get() {
    return Preconditions.checkNotNull(
        module.providePersonalHomeLikeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalHomeLikeModule_ProvidePersonalHomeLikeViewFactory create(
      PersonalHomeLikeModule module) {
    return new PersonalHomeLikeModule_ProvidePersonalHomeLikeViewFactory(module);
  }

  /**
   * Proxies {@link PersonalHomeLikeModule#providePersonalHomeLikeView()}.
   */
  public static PersonalHomeLikeContract.View proxyProvidePersonalHomeLikeView(
      PersonalHomeLikeModule instance) {
    return Preconditions.checkNotNull(
        instance.providePersonalHomeLikeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
