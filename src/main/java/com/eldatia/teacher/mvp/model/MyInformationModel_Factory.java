/*
 * Builds MyInformationModel instances for Dagger, taking the repository manager from the stored
 * provider at the moment each model is requested.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyInformationModel_Factory implements Factory<MyInformationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyInformationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MyInformationModel get() {
    // A separate model is created per call, each wrapping whatever manager the provider returns.
    return new MyInformationModel(repositoryManagerProvider.get());
  }

  public static MyInformationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyInformationModel_Factory(repositoryManagerProvider);
  }
}
