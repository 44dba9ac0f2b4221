/*
 * Supplies WithdrawDepositContract.Model by getting a WithdrawDepositModel from modelProvider and
 * passing it through the module's provideWithdrawDepositModel, which returns that same object
 * typed as the contract. The factory holds no instance itself: each get() asks the provider again,
 * so reuse across injections depends on the scoping around it. The static proxy makes the same
 * null-checked call for callers that already have the module and the model.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.WithdrawDepositContract;
import com.eldatia.teacher.mvp.model.WithdrawDepositModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawDepositModule_ProvideWithdrawDepositModelFactory implements Factory<WithdrawDepositContract.Model> {
  private final WithdrawDepositModule module;

  private final Provider<WithdrawDepositModel> modelProvider;

  public WithdrawDepositModule_ProvideWithdrawDepositModelFactory(WithdrawDepositModule module,
      Provider<WithdrawDepositModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WithdrawDepositContract.Model get() {
    // The provider is asked first, so a failure building the model surfaces before the module
    // method runs.
    return Preconditions.checkNotNull(module.provideWithdrawDepositModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WithdrawDepositModule_ProvideWithdrawDepositModelFactory create(
      WithdrawDepositModule module, Provider<WithdrawDepositModel> modelProvider) {
    return new WithdrawDepositModule_ProvideWithdrawDepositModelFactory(module, modelProvider);
  }

  public static WithdrawDepositContract.Model proxyProvideWithdrawDepositModel(
      WithdrawDepositModule instance, WithdrawDepositModel model) {
    return Preconditions.checkNotNull(instance.provideWithdrawDepositModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
