/*
 * Provides the my-account contract Model to Dagger by taking a MyAccountModel from its provider,
 * passing it to MyAccountModule.provideMyAccountModel and rejecting a null result. create builds
 * an instance from a module and a provider, and the static proxy makes the same checked call with
 * a model already in hand.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.MyAccountContract;
import com.eldatia.teacher.mvp.model.MyAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountModule_ProvideMyAccountModelFactory implements Factory<MyAccountContract.Model> {
  private final MyAccountModule module;

  private final Provider<MyAccountModel> modelProvider;

  public MyAccountModule_ProvideMyAccountModelFactory(
      MyAccountModule module, Provider<MyAccountModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyAccountContract.Model get() {  
    // The provider is queried again on every call, so whether repeated calls share one model
    // depends on that provider; a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMyAccountModel(modelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyAccountModule_ProvideMyAccountModelFactory create(
      MyAccountModule module, Provider<MyAccountModel> modelProvider) {  
    return new MyAccountModule_ProvideMyAccountModelFactory(module, modelProvider);
  }

  /** Proxies {@link MyAccountModule#provideMyAccountModel(MyAccountModel)}. */
  public static MyAccountContract.Model proxyProvideMyAccountModel(
      MyAccountModule instance, MyAccountModel model) {  
    return Preconditions.checkNotNull(
        instance.provideMyAccountModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
