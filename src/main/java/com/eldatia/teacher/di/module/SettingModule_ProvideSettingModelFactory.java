/*
 * Builds the SettingContract.Model by first asking the SettingModel provider for a concrete model
 * and then passing it to SettingModule.provideSettingModel. The provider call is evaluated before
 * the module method, so a failure while building SettingModel surfaces before the module runs. A
 * null result from the module is rejected with a NullPointerException.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.SettingContract;
import com.eldatia.teacher.mvp.model.SettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingModelFactory implements Factory<SettingContract.Model> {
  private final SettingModule module;

  /**
   * Queried again on each get(); whether calls share one SettingModel depends on the provider
   * passed in.
   */
  private final Provider<SettingModel> modelProvider;

  public SettingModule_ProvideSettingModelFactory(
      SettingModule module, Provider<SettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideSettingModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingModule_ProvideSettingModelFactory create(
      SettingModule module, Provider<SettingModel> modelProvider) {
    return new SettingModule_ProvideSettingModelFactory(module, modelProvider);
  }

  /**
   * Same as get() but with a model already built, so the provider is skipped.
   */
  public static SettingContract.Model proxyProvideSettingModel(
      SettingModule instance, SettingModel model) {
    return Preconditions.checkNotNull(
        instance.provideSettingModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
