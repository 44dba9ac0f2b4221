/*
 * Provides the login contract Model to Dagger by taking a LoginModel from the provider stored in
 * moduleProvider and handing it to LoginModule.provideLoginModel, then rejecting a null result.
 * create wires an instance, and the static proxy calls the module with a model already obtained.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.LoginContract;
import com.eldatia.teacher.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginModelFactory implements Factory<LoginContract.Model> {
  private final LoginModule module;

  private final Provider<LoginModel> moduleProvider;

  public LoginModule_ProvideLoginModelFactory(
      LoginModule module, Provider<LoginModel> moduleProvider) {  
    this.module = module;
    this.moduleProvider = moduleProvider;
  }

  @Override
  public LoginContract.Model get() {  
    // moduleProvider is asked for a new value on every call, and a null returned from
    // provideLoginModel throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLoginModel(moduleProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginModule_ProvideLoginModelFactory create(
      LoginModule module, Provider<LoginModel> moduleProvider) {  
    return new LoginModule_ProvideLoginModelFactory(module, moduleProvider);
  }

  /** Proxies {@link LoginModule#provideLoginModel(LoginModel)}. */
  public static LoginContract.Model proxyProvideLoginModel(
      LoginModule instance, LoginModel model) {  
    return Preconditions.checkNotNull(
        instance.provideLoginModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
