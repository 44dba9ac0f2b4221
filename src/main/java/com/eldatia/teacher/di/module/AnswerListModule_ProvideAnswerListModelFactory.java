/*
 * Provides the answer-list contract Model by taking an AnswerListModel from its provider and
 * returning it through AnswerListModule as the interface type. create builds an instance from a
 * module and a provider, and the static proxy applies the same call to a model already built.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.AnswerListContract;
import com.eldatia.teacher.mvp.model.AnswerListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnswerListModule_ProvideAnswerListModelFactory implements Factory<AnswerListContract.Model> {
  private final AnswerListModule module;

  private final Provider<AnswerListModel> modelProvider;

  public AnswerListModule_ProvideAnswerListModelFactory(
      AnswerListModule module, Provider<AnswerListModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AnswerListContract.Model get() {  
    // The module returns its argument unchanged, so a null model from the provider surfaces here
    // as a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAnswerListModel(modelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnswerListModule_ProvideAnswerListModelFactory create(
      AnswerListModule module, Provider<AnswerListModel> modelProvider) {  
    return new AnswerListModule_ProvideAnswerListModelFactory(module, modelProvider);
  }

  /** Proxies {@link AnswerListModule#provideAnswerListModel(AnswerListModel)}. */
  public static AnswerListContract.Model proxyProvideAnswerListModel(
      AnswerListModule instance, AnswerListModel model) {  
    return Preconditions.checkNotNull(
        instance.provideAnswerListModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
