/*
 * Exposes the like screen's model as a Dagger Factory of the contract Model. get() pulls a
 * concrete PersonalHomeLikeModel from modelProvider and passes it through the module, which
 * returns it as the interface type. The static proxy does the same with a model supplied by the
 * caller. Both throw from Preconditions.checkNotNull on a null result.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.PersonalHomeLikeContract;
import com.eldatia.teacher.mvp.model.PersonalHomeLikeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalHomeLikeModule_ProvidePersonalHomeLikeModelFactory
    implements Factory<PersonalHomeLikeContract.Model> {
  private final PersonalHomeLikeModule module;

  /**
   * Source of the concrete model. Whether each call gets a new instance depends on this provider,
   * because the factory caches nothing.
   */
  private final Provider<PersonalHomeLikeModel> modelProvider;

  public PersonalHomeLikeModule_ProvidePersonalHomeLikeModelFactory(
      PersonalHomeLikeModule module, Provider<PersonalHomeLikeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonalHomeLikeContract.Model get() {
    return Preconditions.checkNotNull(
        module.providePersonalHomeLikeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalHomeLikeModule_ProvidePersonalHomeLikeModelFactory create(
      PersonalHomeLikeModule module, Provider<PersonalHomeLikeModel> modelProvider) {
    return new PersonalHomeLikeModule_ProvidePersonalHomeLikeModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link PersonalHomeLikeModule#providePersonalHomeLikeModel(PersonalHomeLikeModel)}.
   */
  public static PersonalHomeLikeContract.Model proxyProvidePersonalHomeLikeModel(
      PersonalHomeLikeModule instance, PersonalHomeLikeModel model) {
    // Skips modelProvider entirely, so the caller owns the instance that is returned.
    return Preconditions.checkNotNull(
        instance.providePersonalHomeLikeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
