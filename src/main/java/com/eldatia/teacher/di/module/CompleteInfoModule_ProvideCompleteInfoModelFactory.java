/*
 * Produces the complete-info contract Model for Dagger: it takes a CompleteInfoModel from its
 * provider, passes it through CompleteInfoModule and rejects null. create builds an instance from
 * a module and a provider, and the static proxy makes the same null-checked call for a model
 * obtained elsewhere.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.CompleteInfoContract;
import com.eldatia.teacher.mvp.model.CompleteInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompleteInfoModule_ProvideCompleteInfoModelFactory implements Factory<CompleteInfoContract.Model> {
  private final CompleteInfoModule module;

  private final Provider<CompleteInfoModel> modelProvider;

  public CompleteInfoModule_ProvideCompleteInfoModelFactory(
      CompleteInfoModule module, Provider<CompleteInfoModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CompleteInfoContract.Model get() {  
    // The provider is queried on every call and the module forwards its object unchanged, so a
    // null model ends in NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCompleteInfoModel(modelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CompleteInfoModule_ProvideCompleteInfoModelFactory create(
      CompleteInfoModule module, Provider<CompleteInfoModel> modelProvider) {  
    return new CompleteInfoModule_ProvideCompleteInfoModelFactory(module, modelProvider);
  }

  /** Proxies {@link CompleteInfoModule#provideCompleteInfoModel(CompleteInfoModel)}. */
  public static CompleteInfoContract.Model proxyProvideCompleteInfoModel(
      CompleteInfoModule instance, CompleteInfoModel model) {  
    return Preconditions.checkNotNull(
        instance.provideCompleteInfoModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
