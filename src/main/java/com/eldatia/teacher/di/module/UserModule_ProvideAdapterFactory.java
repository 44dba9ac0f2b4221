/*
 * Supplies a RecyclerView.Adapter by fetching a List of User from listProvider and passing it to
 * the module's provideAdapter, and fails with a NullPointerException if that returns null. The
 * binding uses the raw RecyclerView.Adapter type, so injectees see no row type. get() fetches the
 * list and calls the module on every call, and the static proxy does the same for a list the
 * caller holds.
 */
package com.eldatia.teacher.di.module;

import android.support.v7.widget.RecyclerView;

import com.eldatia.teacher.mvp.model.entry.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class UserModule_ProvideAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final UserModule module;

  private final Provider<List<User>> listProvider;

  public UserModule_ProvideAdapterFactory(UserModule module, Provider<List<User>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return Preconditions.checkNotNull(module.provideAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserModule_ProvideAdapterFactory create(UserModule module,
      Provider<List<User>> listProvider) {
    return new UserModule_ProvideAdapterFactory(module, listProvider);
  }

  public static RecyclerView.Adapter proxyProvideAdapter(UserModule instance, List<User> list) {
    return Preconditions.checkNotNull(instance.provideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
