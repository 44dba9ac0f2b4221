/*
 * Supplies Dagger with the login View from LoginModule.provideLoginView and fails fast on null.
 * create wraps a module, and the static proxy calls a module passed in.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginViewFactory implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvideLoginViewFactory(LoginModule module) {  
    this.module = module;
  }

  @Override
  public LoginContract.View get() {  
    // A null view from the module causes NullPointerException with the message below rather than
    // injecting null.
    return Preconditions.checkNotNull(
        module.provideLoginView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginModule_ProvideLoginViewFactory create(LoginModule module) {  
    return new LoginModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link LoginModule#provideLoginView()}. */
  public static LoginContract.View proxyProvideLoginView(LoginModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideLoginView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
