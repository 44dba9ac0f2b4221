/*
 * Supplies the SetWithdrawDepositPasswordContract.View held by a SetWithdrawDepositPasswordModule,
 * either through get() on a factory instance or through a static helper given the module. Both
 * routes call the module's provider method. Both reject a null result with a NullPointerException
 * carrying a fixed message, so a missing view fails at lookup and is not passed on.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.SetWithdrawDepositPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetWithdrawDepositPasswordModule_ProvideSetWithdrawDepositPasswordViewFactory implements Factory<SetWithdrawDepositPasswordContract.View> {
  /**
   * The provider method runs on every get(); this class keeps no cached view of its own.
   */
  private final SetWithdrawDepositPasswordModule module;

  public SetWithdrawDepositPasswordModule_ProvideSetWithdrawDepositPasswordViewFactory(
      SetWithdrawDepositPasswordModule module) {
    this.module = module;
  }

  @Override
  public SetWithdrawDepositPasswordContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSetWithdrawDepositPasswordView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SetWithdrawDepositPasswordModule_ProvideSetWithdrawDepositPasswordViewFactory create(
      SetWithdrawDepositPasswordModule module) {
    return new SetWithdrawDepositPasswordModule_ProvideSetWithdrawDepositPasswordViewFactory(module);
  }

  /**
   * Takes a module the caller already holds, so no factory object is needed; the null check
   * matches get().
   */
  public static SetWithdrawDepositPasswordContract.View proxyProvideSetWithdrawDepositPasswordView(
      SetWithdrawDepositPasswordModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSetWithdrawDepositPasswordView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
