/*
 * Hands Dagger the complete-info View from CompleteInfoModule and refuses null. create wraps a
 * module, and the static proxy reads the view from a module given directly.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.CompleteInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompleteInfoModule_ProvideCompleteInfoViewFactory implements Factory<CompleteInfoContract.View> {
  private final CompleteInfoModule module;

  public CompleteInfoModule_ProvideCompleteInfoViewFactory(CompleteInfoModule module) {  
    this.module = module;
  }

  @Override
  public CompleteInfoContract.View get() {  
    // The view is read from the module's public field at each call, so a null there, whether set
    // at construction or later, throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCompleteInfoView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CompleteInfoModule_ProvideCompleteInfoViewFactory create(CompleteInfoModule module) {  
    return new CompleteInfoModule_ProvideCompleteInfoViewFactory(module);
  }

  /** Proxies {@link CompleteInfoModule#provideCompleteInfoView()}. */
  public static CompleteInfoContract.View proxyProvideCompleteInfoView(CompleteInfoModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideCompleteInfoView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
