/*
 * Supplies a RecyclerView.LayoutManager through the module's provideLayoutManger, a name this
 * class must match exactly, so renaming either side breaks the call. Each get() asks the module
 * again and turns a null into a NullPointerException. The static proxy does the same for a given
 * module instance.
 */
package com.eldatia.teacher.di.module;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideLayoutMangerFactory implements Factory<RecyclerView.LayoutManager> {
  private final UserModule module;

  public UserModule_ProvideLayoutMangerFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return Preconditions.checkNotNull(module.provideLayoutManger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserModule_ProvideLayoutMangerFactory create(UserModule module) {
    return new UserModule_ProvideLayoutMangerFactory(module);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManger(UserModule instance) {
    return Preconditions.checkNotNull(instance.provideLayoutManger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
