/*
 * Sets a ShortVideoSearchFinishUserFragment's injected members from three providers: the presenter
 * through the LazyFragment injector, then the adapter and the user list through this class's
 * static helpers. Each injectMembers call asks every provider for a fresh get(), so whether the
 * fragment shares instances with other objects depends on how each provider is scoped. The static
 * helpers write the fragment's package-visible fields directly, which requires this class to sit
 * in the fragment's package.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import com.eldatia.teacher.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.teacher.mvp.presenter.ShortVideoSearchFinishUserPresenter;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoSearchFinishUserAdapter;
import com.eldatia.teacher.mvp.ui.fragment.base.LazyFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ShortVideoSearchFinishUserFragment_MembersInjector implements MembersInjector<ShortVideoSearchFinishUserFragment> {
  private final Provider<ShortVideoSearchFinishUserPresenter> mPresenterProvider;

  private final Provider<ShortVideoSearchFinishUserAdapter> userAdapterProvider;

  private final Provider<List<ShortVideoSearchUser>> userListProvider;

  public ShortVideoSearchFinishUserFragment_MembersInjector(
      Provider<ShortVideoSearchFinishUserPresenter> mPresenterProvider,
      Provider<ShortVideoSearchFinishUserAdapter> userAdapterProvider,
      Provider<List<ShortVideoSearchUser>> userListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.userAdapterProvider = userAdapterProvider;
    this.userListProvider = userListProvider;
  }

  public static MembersInjector<ShortVideoSearchFinishUserFragment> create(
      Provider<ShortVideoSearchFinishUserPresenter> mPresenterProvider,
      Provider<ShortVideoSearchFinishUserAdapter> userAdapterProvider,
      Provider<List<ShortVideoSearchUser>> userListProvider) {
    return new ShortVideoSearchFinishUserFragment_MembersInjector(mPresenterProvider, userAdapterProvider, userListProvider);
  }

  @Override
  public void injectMembers(ShortVideoSearchFinishUserFragment instance) {
    // The presenter field is declared in LazyFragment, so its injector sets it, before the adapter
    // and list.
    LazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectUserAdapter(instance, userAdapterProvider.get());
    injectUserList(instance, userListProvider.get());
  }

  /**
   * Static so a component can set the adapter without building a whole injector.
   */
  public static void injectUserAdapter(ShortVideoSearchFinishUserFragment instance,
      ShortVideoSearchFinishUserAdapter userAdapter) {
    instance.userAdapter = userAdapter;
  }

  /**
   * Stores whatever list the provider supplies; the fragment's row click handler later indexes
   * this list by position.
   */
  public static void injectUserList(ShortVideoSearchFinishUserFragment instance,
      List<ShortVideoSearchUser> userList) {
    instance.userList = userList;
  }
}
