/*
 * Wraps UserModule.provideUserList; each get yields a new empty ArrayList, so DaggerUserComponent
 * caches it with DoubleCheck before giving the list to both adapter and presenter.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.model.entry.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class UserModule_ProvideUserListFactory implements Factory<List<User>> {
  private final UserModule module;

  public UserModule_ProvideUserListFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public List<User> get() {
    // A null list throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserModule_ProvideUserListFactory create(UserModule module) {
    return new UserModule_ProvideUserListFactory(module);
  }
}
