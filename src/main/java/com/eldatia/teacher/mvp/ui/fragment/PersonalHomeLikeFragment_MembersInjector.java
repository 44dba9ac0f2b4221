/*
 * Dagger MembersInjector for the liked-videos fragment that fills its two @Inject fields.
 * injectMembers sets the presenter through the base class's injector and then the adapter, calling
 * get() on each provider once per call. The static create method and injectPersonalHomeLikeAdapter
 * let callers build the injector or set the adapter field directly.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import com.eldatia.teacher.mvp.presenter.PersonalHomeLikePresenter;
import com.eldatia.teacher.mvp.ui.adapter.PersonalHomeLikeAdapter;
import com.eldatia.teacher.mvp.ui.fragment.base.HeaderViewPagerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalHomeLikeFragment_MembersInjector
    implements MembersInjector<PersonalHomeLikeFragment> {
  private final Provider<PersonalHomeLikePresenter> mPresenterProvider;

  private final Provider<PersonalHomeLikeAdapter> personalHomeLikeAdapterProvider;

  public PersonalHomeLikeFragment_MembersInjector(
      Provider<PersonalHomeLikePresenter> mPresenterProvider,
      Provider<PersonalHomeLikeAdapter> personalHomeLikeAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.personalHomeLikeAdapterProvider = personalHomeLikeAdapterProvider;
  }

  public static MembersInjector<PersonalHomeLikeFragment> create(
      Provider<PersonalHomeLikePresenter> mPresenterProvider,
      Provider<PersonalHomeLikeAdapter> personalHomeLikeAdapterProvider) {
    return new PersonalHomeLikeFragment_MembersInjector(
        mPresenterProvider, personalHomeLikeAdapterProvider);
  }

  @Override
  public void injectMembers(PersonalHomeLikeFragment instance) {
    // The presenter field belongs to the base fragment, so its own injector sets it, before the
    // adapter.
    HeaderViewPagerFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectPersonalHomeLikeAdapter(instance, personalHomeLikeAdapterProvider.get());
  }

  public static void injectPersonalHomeLikeAdapter(PersonalHomeLikeFragment instance,
      PersonalHomeLikeAdapter personalHomeLikeAdapter) {
    instance.personalHomeLikeAdapter = personalHomeLikeAdapter;
  }
}
