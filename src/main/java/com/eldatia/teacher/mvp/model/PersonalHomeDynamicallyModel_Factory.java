/*
 * Creates PersonalHomeDynamicallyModel objects for the dependency graph. Each get() pulls a
 * repository manager from the stored provider and constructs a new model, and create() only wraps
 * the constructor, so the fragment scope on the model is enforced outside this class.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalHomeDynamicallyModel_Factory
    implements Factory<PersonalHomeDynamicallyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PersonalHomeDynamicallyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PersonalHomeDynamicallyModel get() {
    return new PersonalHomeDynamicallyModel(repositoryManagerProvider.get());
  }

  public static PersonalHomeDynamicallyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PersonalHomeDynamicallyModel_Factory(repositoryManagerProvider);
  }
}
