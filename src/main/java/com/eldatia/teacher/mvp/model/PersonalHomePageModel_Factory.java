/*
 * Hands the dependency graph a new PersonalHomePageModel per get() call, built with the repository
 * manager the provider returns at that moment. The activity scope on the model is applied by the
 * component, not by this factory.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalHomePageModel_Factory implements Factory<PersonalHomePageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PersonalHomePageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PersonalHomePageModel get() {
    return new PersonalHomePageModel(repositoryManagerProvider.get());
  }

  public static PersonalHomePageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PersonalHomePageModel_Factory(repositoryManagerProvider);
  }
}
