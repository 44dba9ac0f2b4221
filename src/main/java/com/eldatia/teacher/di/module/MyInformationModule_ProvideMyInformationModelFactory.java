/*
 * Produces MyInformationContract.Model for injection by pulling a MyInformationModel from its
 * provider and running it through MyInformationModule.provideMyInformationModel. The factory
 * instance does this on each get, while the static proxy takes an already built model; both throw
 * if the module returns null.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.MyInformationContract;
import com.eldatia.teacher.mvp.model.MyInformationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyInformationModule_ProvideMyInformationModelFactory
    implements Factory<MyInformationContract.Model> {
  private final MyInformationModule module;

  /**
   * Supplies the concrete model; whether it yields a fresh or a shared instance depends on how
   * this provider was built.
   */
  private final Provider<MyInformationModel> modelProvider;

  public MyInformationModule_ProvideMyInformationModelFactory(
      MyInformationModule module, Provider<MyInformationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyInformationContract.Model get() {
    // The model is fetched before the module call, so a failure while building it surfaces here
    // rather than inside the module.
    return Preconditions.checkNotNull(
        module.provideMyInformationModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyInformationModule_ProvideMyInformationModelFactory create(
      MyInformationModule module, Provider<MyInformationModel> modelProvider) {
    return new MyInformationModule_ProvideMyInformationModelFactory(module, modelProvider);
  }

  public static MyInformationContract.Model proxyProvideMyInformationModel(
      MyInformationModule instance, MyInformationModel model) {
    return Preconditions.checkNotNull(
        instance.provideMyInformationModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
