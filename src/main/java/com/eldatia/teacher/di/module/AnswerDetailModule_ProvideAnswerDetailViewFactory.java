/*
 * Hands Dagger the answer-detail View stored in AnswerDetailModule, turning a null view into an
 * immediate failure rather than a null dependency. create wraps a module, and the static proxy
 * checks the view for a module given directly.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.AnswerDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnswerDetailModule_ProvideAnswerDetailViewFactory implements Factory<AnswerDetailContract.View> {
  private final AnswerDetailModule module;

  public AnswerDetailModule_ProvideAnswerDetailViewFactory(AnswerDetailModule module) {  
    this.module = module;
  }

  @Override
  public AnswerDetailContract.View get() {  
    // If the module was built with a null view, every call throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideAnswerDetailView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnswerDetailModule_ProvideAnswerDetailViewFactory create(AnswerDetailModule module) {  
    return new AnswerDetailModule_ProvideAnswerDetailViewFactory(module);
  }

  /** Proxies {@link AnswerDetailModule#provideAnswerDetailView()}. */
  public static AnswerDetailContract.View proxyProvideAnswerDetailView(AnswerDetailModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideAnswerDetailView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
