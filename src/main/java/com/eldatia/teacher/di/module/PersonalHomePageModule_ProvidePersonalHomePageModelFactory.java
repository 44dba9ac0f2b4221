/*
 * Exposes the personal home page model as a Dagger Factory of the contract Model. get() takes a
 * concrete PersonalHomePageModel from modelProvider and lets the module return it as the interface
 * type. create() builds the factory for wiring. The static proxy runs the same call with a model
 * given by the caller. A null result throws from Preconditions.checkNotNull.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.PersonalHomePageContract;
import com.eldatia.teacher.mvp.model.PersonalHomePageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalHomePageModule_ProvidePersonalHomePageModelFactory
    implements Factory<PersonalHomePageContract.Model> {
  private final PersonalHomePageModule module;

  /**
   * Supplies the concrete model on each get(). This class keeps no copy, so instance reuse depends
   * on the provider.
   */
  private final Provider<PersonalHomePageModel> modelProvider;

  public PersonalHomePageModule_ProvidePersonalHomePageModelFactory(
      PersonalHomePageModule module, Provider<PersonalHomePageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonalHomePageContract.Model get() {
    return Preconditions.checkNotNull(
        module.providePersonalHomePageModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalHomePageModule_ProvidePersonalHomePageModelFactory create(
      PersonalHomePageModule module, Provider<PersonalHomePageModel> modelProvider) {
    return new PersonalHomePageModule_ProvidePersonalHomePageModelFactory(module, modelProvider);
  }

  /** Proxies {@link PersonalHomePageModule#providePersonalHomePageModel(PersonalHomePageModel)}. */
  public static PersonalHomePageContract.Model proxyProvidePersonalHomePageModel(
      PersonalHomePageModule instance, PersonalHomePageModel model) {
    // Bypasses any provider: the caller's model is returned as the interface once checked for
    // null.
    return Preconditions.checkNotNull(
        instance.providePersonalHomePageModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
