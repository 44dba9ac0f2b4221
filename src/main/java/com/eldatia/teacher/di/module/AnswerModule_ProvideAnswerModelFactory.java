/*
 * Builds the answer contract Model for Dagger by fetching an AnswerModel from its provider and
 * passing it through AnswerModule, failing on a null result. create wires an instance, and the
 * static proxy covers a model already at hand.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.AnswerContract;
import com.eldatia.teacher.mvp.model.AnswerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnswerModule_ProvideAnswerModelFactory implements Factory<AnswerContract.Model> {
  private final AnswerModule module;

  private final Provider<AnswerModel> modelProvider;

  public AnswerModule_ProvideAnswerModelFactory(
      AnswerModule module, Provider<AnswerModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AnswerContract.Model get() {  
    // Each get makes a fresh provider call. Because the module returns its argument, a null
    // AnswerModel throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideAnswerModel(modelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnswerModule_ProvideAnswerModelFactory create(
      AnswerModule module, Provider<AnswerModel> modelProvider) {  
    return new AnswerModule_ProvideAnswerModelFactory(module, modelProvider);
  }

  /** Proxies {@link AnswerModule#provideAnswerModel(AnswerModel)}. */
  public static AnswerContract.Model proxyProvideAnswerModel(
      AnswerModule instance, AnswerModel model) {  
    return Preconditions.checkNotNull(
        instance.provideAnswerModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
