/*
 * Supplies WithdrawDepositContract.View by returning, through provideWithdrawDepositView, the view
 * stored in the module at construction, on every get(). If the module was built with a null view,
 * get() throws a NullPointerException carrying the message below instead of injecting null. The
 * static proxy applies the same check to a module the caller supplies.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.WithdrawDepositContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawDepositModule_ProvideWithdrawDepositViewFactory implements Factory<WithdrawDepositContract.View> {
  private final WithdrawDepositModule module;

  public WithdrawDepositModule_ProvideWithdrawDepositViewFactory(WithdrawDepositModule module) {
    this.module = module;
  }

  @Override
  public WithdrawDepositContract.View get() {
    return Preconditions.checkNotNull(module.provideWithdrawDepositView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WithdrawDepositModule_ProvideWithdrawDepositViewFactory create(
      WithdrawDepositModule module) {
    return new WithdrawDepositModule_ProvideWithdrawDepositViewFactory(module);
  }

  public static WithdrawDepositContract.View proxyProvideWithdrawDepositView(
      WithdrawDepositModule instance) {
    return Preconditions.checkNotNull(instance.provideWithdrawDepositView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
