/*
 * Gives Dagger the answer-list View held by AnswerListModule. create wraps a module, and the
 * static proxy reads the view from a module passed in.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.AnswerListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnswerListModule_ProvideAnswerListViewFactory implements Factory<AnswerListContract.View> {
  private final AnswerListModule module;

  public AnswerListModule_ProvideAnswerListViewFactory(AnswerListModule module) {  
    this.module = module;
  }

  @Override
  public AnswerListContract.View get() {  
    // A module constructed with a null view makes every call throw NullPointerException with the
    // message below instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideAnswerListView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnswerListModule_ProvideAnswerListViewFactory create(AnswerListModule module) {  
    return new AnswerListModule_ProvideAnswerListViewFactory(module);
  }

  /** Proxies {@link AnswerListModule#provideAnswerListView()}. */
  public static AnswerListContract.View proxyProvideAnswerListView(AnswerListModule instance) {  
    // Same null check as get, without going through a factory instance.
    return Preconditions.checkNotNull(
        instance.provideAnswerListView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
