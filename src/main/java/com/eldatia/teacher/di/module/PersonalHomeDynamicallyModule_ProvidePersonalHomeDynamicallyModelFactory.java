/*
 * Exposes the module's model binding as a Dagger Factory of the contract's Model type. get() asks
 * modelProvider for a concrete PersonalHomeDynamicallyModel and hands it to the module, which
 * returns it unchanged, so consumers see the model only through the interface. create() builds the
 * factory from the module and the provider. The static proxy makes the same call with a model
 * supplied by the caller. Any path that yields null throws from Preconditions.checkNotNull.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.PersonalHomeDynamicallyContract;
import com.eldatia.teacher.mvp.model.PersonalHomeDynamicallyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyModelFactory
    implements Factory<PersonalHomeDynamicallyContract.Model> {
  private final PersonalHomeDynamicallyModule module;

  /**
   * Supplies the concrete model. Whether each call gets a new instance or a shared one depends on
   * this provider, not on this class.
   */
  private final Provider<PersonalHomeDynamicallyModel> modelProvider;

  public PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyModelFactory(
      PersonalHomeDynamicallyModule module, Provider<PersonalHomeDynamicallyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonalHomeDynamicallyContract.Model get() {
    return Preconditions.checkNotNull(
        module.providePersonalHomeDynamicallyModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyModelFactory create(
      PersonalHomeDynamicallyModule module, Provider<PersonalHomeDynamicallyModel> modelProvider) {
    return new PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyModelFactory(
        module, modelProvider);
  }

  /**
   * Proxies {@link PersonalHomeDynamicallyModule#providePersonalHomeDynamicallyModel(PersonalHomeDynamicallyModel)}.
   */
  public static PersonalHomeDynamicallyContract.Model proxyProvidePersonalHomeDynamicallyModel(
      PersonalHomeDynamicallyModule instance, PersonalHomeDynamicallyModel model) {
    return Preconditions.checkNotNull(
        instance.providePersonalHomeDynamicallyModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
