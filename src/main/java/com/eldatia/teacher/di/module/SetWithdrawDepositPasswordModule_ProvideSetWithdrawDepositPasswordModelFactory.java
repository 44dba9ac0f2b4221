/*
 * Exposes the withdrawal password model as a Dagger Factory of the contract Model. get() asks
 * modelProvider for a concrete SetWithdrawDepositPasswordModel and passes it through the module,
 * which returns it as the interface. create() builds the factory from the module and the provider.
 * The static proxy does the same with a model supplied by the caller. Every path throws from
 * Preconditions.checkNotNull with the fixed message if the result is null.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.SetWithdrawDepositPasswordContract;
import com.eldatia.teacher.mvp.model.SetWithdrawDepositPasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetWithdrawDepositPasswordModule_ProvideSetWithdrawDepositPasswordModelFactory
    implements Factory<SetWithdrawDepositPasswordContract.Model> {
  private final SetWithdrawDepositPasswordModule module;

  /**
   * Source of the concrete model. This class stores no instance, so whether calls share one model
   * is up to this provider.
   */
  private final Provider<SetWithdrawDepositPasswordModel> modelProvider;

  public SetWithdrawDepositPasswordModule_ProvideSetWithdrawDepositPasswordModelFactory(
      SetWithdrawDepositPasswordModule module, Provider<SetWithdrawDepositPasswordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Fetches the model first, then lets the module cast it to the interface, so a failure in
   * modelProvider surfaces before the null check.
   */
  @Override
  public SetWithdrawDepositPasswordContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideSetWithdrawDepositPasswordModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SetWithdrawDepositPasswordModule_ProvideSetWithdrawDepositPasswordModelFactory create(
      SetWithdrawDepositPasswordModule module, Provider<SetWithdrawDepositPasswordModel> modelProvider) {
    return new SetWithdrawDepositPasswordModule_ProvideSetWithdrawDepositPasswordModelFactory(
        module, modelProvider);
  }

  /**
   * Proxies {@link SetWithdrawDepositPasswordModule#provideSetWithdrawDepositPasswordModel(SetWithdrawDepositPasswordModel)}.
   */
  public static SetWithdrawDepositPasswordContract.Model proxyProvideSetWithdrawDepositPasswordModel(
      SetWithdrawDepositPasswordModule instance, SetWithdrawDepositPasswordModel model) {
    // Does not use modelProvider: the caller's model is checked for null and returned.
    return Preconditions.checkNotNull(
        instance.provideSetWithdrawDepositPasswordModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
