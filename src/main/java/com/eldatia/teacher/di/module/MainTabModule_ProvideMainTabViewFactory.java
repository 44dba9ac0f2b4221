/*
 * Gives Dagger the main-tab View held by MainTabModule and rejects null. create wraps a module,
 * and the static proxy reads the view from one passed in.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.MainTabContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainTabModule_ProvideMainTabViewFactory implements Factory<MainTabContract.View> {
  private final MainTabModule module;

  public MainTabModule_ProvideMainTabViewFactory(MainTabModule module) {  
    this.module = module;
  }

  @Override
  public MainTabContract.View get() {  
    // A module constructed with a null view makes every call throw NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideMainTabView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainTabModule_ProvideMainTabViewFactory create(MainTabModule module) {  
    return new MainTabModule_ProvideMainTabViewFactory(module);
  }

  /** Proxies {@link MainTabModule#provideMainTabView()}. */
  public static MainTabContract.View proxyProvideMainTabView(MainTabModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideMainTabView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
