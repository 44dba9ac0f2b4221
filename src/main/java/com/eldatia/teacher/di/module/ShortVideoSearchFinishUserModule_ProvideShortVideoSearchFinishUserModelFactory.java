/*
 * Resolves ShortVideoSearchFinishUserContract.Model in two steps on each get(): it first obtains a
 * ShortVideoSearchFinishUserModel from its provider. It then passes that model to the module,
 * whose method returns the same object typed as the contract. If the provider yields null, the
 * module hands null back and the check here throws a NullPointerException with a fixed message.
 * The static helper performs the second step alone, on a model the caller already has.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.ShortVideoSearchFinishUserContract;
import com.eldatia.teacher.mvp.model.ShortVideoSearchFinishUserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserModelFactory implements Factory<ShortVideoSearchFinishUserContract.Model> {
  private final ShortVideoSearchFinishUserModule module;

  /**
   * Only source of the concrete model for get(). This class does not cache it, so whether repeated
   * calls share one model depends on the provider.
   */
  private final Provider<ShortVideoSearchFinishUserModel> modelProvider;

  public ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserModelFactory(
      ShortVideoSearchFinishUserModule module,
      Provider<ShortVideoSearchFinishUserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShortVideoSearchFinishUserContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideShortVideoSearchFinishUserModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserModelFactory create(
      ShortVideoSearchFinishUserModule module,
      Provider<ShortVideoSearchFinishUserModel> modelProvider) {
    return new ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserModelFactory(
        module, modelProvider);
  }

  public static ShortVideoSearchFinishUserContract.Model proxyProvideShortVideoSearchFinishUserModel(
      ShortVideoSearchFinishUserModule instance,
      ShortVideoSearchFinishUserModel shortVideoSearchFinishUserModel) {
    return Preconditions.checkNotNull(
        instance.provideShortVideoSearchFinishUserModel(shortVideoSearchFinishUserModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
