/*
 * Creates a new LoginModel on every get, pulling the repository manager from its provider each
 * time; the static create does the same as the constructor, and any sharing must come from a
 * caching wrapper.
 */
package com.eldatia.teacher.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LoginModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LoginModel get() {
    return new LoginModel(repositoryManagerProvider.get());
  }

  public static LoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LoginModel_Factory(repositoryManagerProvider);
  }
}
