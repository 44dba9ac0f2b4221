/*
 * Supplies the answer View held in AnswerModule to Dagger and rejects null. create wraps a module,
 * and the static proxy reads the view from one passed in.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.AnswerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnswerModule_ProvideAnswerViewFactory implements Factory<AnswerContract.View> {
  private final AnswerModule module;

  public AnswerModule_ProvideAnswerViewFactory(AnswerModule module) {  
    this.module = module;
  }

  @Override
  public AnswerContract.View get() {  
    // A module made with a null view causes NullPointerException with the message below on every
    // call.
    return Preconditions.checkNotNull(
        module.provideAnswerView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnswerModule_ProvideAnswerViewFactory create(AnswerModule module) {  
    return new AnswerModule_ProvideAnswerViewFactory(module);
  }

  /** Proxies {@link AnswerModule#provideAnswerView()}. */
  public static AnswerContract.View proxyProvideAnswerView(AnswerModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideAnswerView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
