/*
 * Supplies Dagger with the answer list from AnswerListModule, which starts each list empty. create
 * wraps a module, and the static proxy calls the module directly.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.model.entry.Answer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AnswerListModule_ProvideAnswerListFactory implements Factory<List<Answer>> {
  private final AnswerListModule module;

  public AnswerListModule_ProvideAnswerListFactory(AnswerListModule module) {  
    this.module = module;
  }

  @Override
  public List<Answer> get() {  
    // Each call asks the module again, and the module returns a new empty ArrayList every time, so
    // a single shared list comes only from the scoping.
    return Preconditions.checkNotNull(
        module.provideAnswerList(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnswerListModule_ProvideAnswerListFactory create(AnswerListModule module) {  
    return new AnswerListModule_ProvideAnswerListFactory(module);
  }

  /** Proxies {@link AnswerListModule#provideAnswerList()}. */
  public static List<Answer> proxyProvideAnswerList(AnswerListModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideAnswerList(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
