/*
 * Builds the answer-detail contract Model for Dagger by taking an AnswerDetailModel from its
 * provider, passing it through AnswerDetailModule and refusing a null result. create wires an
 * instance, and the static proxy makes the same null-checked call for a model already in hand.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.AnswerDetailContract;
import com.eldatia.teacher.mvp.model.AnswerDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnswerDetailModule_ProvideAnswerDetailModelFactory implements Factory<AnswerDetailContract.Model> {
  private final AnswerDetailModule module;

  private final Provider<AnswerDetailModel> modelProvider;

  public AnswerDetailModule_ProvideAnswerDetailModelFactory(
      AnswerDetailModule module, Provider<AnswerDetailModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AnswerDetailContract.Model get() {  
    // Each call asks the provider again and forwards its object. Because the module returns its
    // argument, a null from the provider ends in a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideAnswerDetailModel(modelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnswerDetailModule_ProvideAnswerDetailModelFactory create(
      AnswerDetailModule module, Provider<AnswerDetailModel> modelProvider) {  
    return new AnswerDetailModule_ProvideAnswerDetailModelFactory(module, modelProvider);
  }

  /** Proxies {@link AnswerDetailModule#provideAnswerDetailModel(AnswerDetailModel)}. */
  public static AnswerDetailContract.Model proxyProvideAnswerDetailModel(
      AnswerDetailModule instance, AnswerDetailModel model) {  
    return Preconditions.checkNotNull(
        instance.provideAnswerDetailModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
