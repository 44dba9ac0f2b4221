/*
 * Produces PersonalHomeLikeModel objects: each get() reads a repository manager from the stored
 * provider and returns a newly constructed model. create() simply wraps the constructor, and no
 * instance is cached here.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalHomeLikeModel_Factory implements Factory<PersonalHomeLikeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PersonalHomeLikeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PersonalHomeLikeModel get() {
    return new PersonalHomeLikeModel(repositoryManagerProvider.get());
  }

  public static PersonalHomeLikeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PersonalHomeLikeModel_Factory(repositoryManagerProvider);
  }
}
