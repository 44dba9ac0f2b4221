/*
 * Produces the answer-list adapter for Dagger: it fetches the answer list from its provider, lets
 * AnswerListModule wrap it in an AnswerListAdapter and rejects a null result. create builds an
 * instance from a module and a list provider, and the static proxy runs the same step for a list
 * already obtained.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.ui.adapter.AnswerListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AnswerListModule_ProvideAnswerListAdapterFactory implements Factory<AnswerListAdapter> {
  private final AnswerListModule module;

  private final Provider<List<Answer>> listProvider;

  public AnswerListModule_ProvideAnswerListAdapterFactory(
      AnswerListModule module, Provider<List<Answer>> listProvider) {  
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public AnswerListAdapter get() {  
    // listProvider is asked on every call, and its list goes straight to the adapter constructor,
    // with no copy made here.
    return Preconditions.checkNotNull(
        module.provideAnswerListAdapter(listProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnswerListModule_ProvideAnswerListAdapterFactory create(
      AnswerListModule module, Provider<List<Answer>> listProvider) {  
    return new AnswerListModule_ProvideAnswerListAdapterFactory(module, listProvider);
  }

  /** Proxies {@link AnswerListModule#provideAnswerListAdapter(List)}. */
  public static AnswerListAdapter proxyProvideAnswerListAdapter(
      AnswerListModule instance, List<Answer> list) {  
    return Preconditions.checkNotNull(
        instance.provideAnswerListAdapter(list), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
