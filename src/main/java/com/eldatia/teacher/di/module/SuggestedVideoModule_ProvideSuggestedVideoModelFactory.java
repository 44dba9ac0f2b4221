/*
 * Supplies the SuggestedVideoContract.Model binding by taking a SuggestedVideoModel from
 * modelProvider and passing it to the module's provideSuggestedVideoModel. Each get() call repeats
 * both steps, so any reuse of one model comes from how modelProvider and the module behave. The
 * static proxy runs the same null-checked call for callers that already hold a module and a model.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.SuggestedVideoContract;
import com.eldatia.teacher.mvp.model.SuggestedVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuggestedVideoModule_ProvideSuggestedVideoModelFactory implements Factory<SuggestedVideoContract.Model> {
  private final SuggestedVideoModule module;

  private final Provider<SuggestedVideoModel> modelProvider;

  public SuggestedVideoModule_ProvideSuggestedVideoModelFactory(SuggestedVideoModule module,
      Provider<SuggestedVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SuggestedVideoContract.Model get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a null model fails here and not later in whatever receives it.
    return Preconditions.checkNotNull(module.provideSuggestedVideoModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SuggestedVideoModule_ProvideSuggestedVideoModelFactory create(SuggestedVideoModule module,
      Provider<SuggestedVideoModel> modelProvider) {
    return new SuggestedVideoModule_ProvideSuggestedVideoModelFactory(module, modelProvider);
  }

  public static SuggestedVideoContract.Model proxyProvideSuggestedVideoModel(SuggestedVideoModule instance,
      SuggestedVideoModel model) {
    return Preconditions.checkNotNull(instance.provideSuggestedVideoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
