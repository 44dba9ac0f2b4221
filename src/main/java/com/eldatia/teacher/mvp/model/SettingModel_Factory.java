/*
 * Builds a fresh SettingModel per get from the repository manager its provider returns at that
 * moment; it keeps no instance, so one model per screen needs a caching wrapper such as
 * DoubleCheck.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingModel_Factory implements Factory<SettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SettingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SettingModel get() {
    return new SettingModel(repositoryManagerProvider.get());
  }

  public static SettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SettingModel_Factory(repositoryManagerProvider);
  }
}
