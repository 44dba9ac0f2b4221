/*
 * Builds the main-tab contract Model for Dagger by fetching a MainTabModel from its provider and
 * returning it through MainTabModule, with a null check on the result. create builds an instance,
 * and the static proxy runs the same check on a model already obtained.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.MainTabContract;
import com.eldatia.teacher.mvp.model.MainTabModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainTabModule_ProvideMainTabModelFactory implements Factory<MainTabContract.Model> {
  private final MainTabModule module;

  private final Provider<MainTabModel> modelProvider;

  public MainTabModule_ProvideMainTabModelFactory(
      MainTabModule module, Provider<MainTabModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainTabContract.Model get() {  
    // The provider is called on each get. Because the module returns its argument, a null
    // MainTabModel surfaces here as NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMainTabModel(modelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainTabModule_ProvideMainTabModelFactory create(
      MainTabModule module, Provider<MainTabModel> modelProvider) {  
    return new MainTabModule_ProvideMainTabModelFactory(module, modelProvider);
  }

  /** Proxies {@link MainTabModule#provideMainTabModel(MainTabModel)}. */
  public static MainTabContract.Model proxyProvideMainTabModel(
      MainTabModule instance, MainTabModel model) {  
    return Preconditions.checkNotNull(
        instance.provideMainTabModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
