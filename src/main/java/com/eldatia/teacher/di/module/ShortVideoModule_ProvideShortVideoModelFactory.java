/*
 * Resolves ShortVideoContract.Model by fetching a ShortVideoModel from its provider and passing it
 * through ShortVideoModule.provideShortVideoModel. That method returns the same object typed as
 * the contract interface. On each get() the provider is consulted first, then the module, and a
 * null from the module raises a NullPointerException with a fixed message.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.ShortVideoContract;
import com.eldatia.teacher.mvp.model.ShortVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShortVideoModule_ProvideShortVideoModelFactory implements Factory<ShortVideoContract.Model> {
  private final ShortVideoModule module;

  /**
   * Supplies the concrete model; if it returned null, provideShortVideoModel would hand that null
   * back and the check in get() would throw.
   */
  private final Provider<ShortVideoModel> modelProvider;

  public ShortVideoModule_ProvideShortVideoModelFactory(
      ShortVideoModule module, Provider<ShortVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShortVideoContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideShortVideoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShortVideoModule_ProvideShortVideoModelFactory create(
      ShortVideoModule module, Provider<ShortVideoModel> modelProvider) {
    return new ShortVideoModule_ProvideShortVideoModelFactory(module, modelProvider);
  }

  public static ShortVideoContract.Model proxyProvideShortVideoModel(
      ShortVideoModule instance, ShortVideoModel shortVideoModel) {
    return Preconditions.checkNotNull(
        instance.provideShortVideoModel(shortVideoModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
