/*
 * Writes the adapter and user list into an existing ShortVideoSearchFinishUserPresenter.
 * injectMembers takes one value from each provider and passes it to the matching static setter.
 * The factory calls the same setters straight after construction, so both routes leave the
 * presenter in the same state.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoSearchFinishUserAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ShortVideoSearchFinishUserPresenter_MembersInjector
    implements MembersInjector<ShortVideoSearchFinishUserPresenter> {
  private final Provider<ShortVideoSearchFinishUserAdapter> userAdapterProvider;

  private final Provider<List<ShortVideoSearchUser>> userListProvider;

  public ShortVideoSearchFinishUserPresenter_MembersInjector(
      Provider<ShortVideoSearchFinishUserAdapter> userAdapterProvider,
      Provider<List<ShortVideoSearchUser>> userListProvider) {
    this.userAdapterProvider = userAdapterProvider;
    this.userListProvider = userListProvider;
  }

  public static MembersInjector<ShortVideoSearchFinishUserPresenter> create(
      Provider<ShortVideoSearchFinishUserAdapter> userAdapterProvider,
      Provider<List<ShortVideoSearchUser>> userListProvider) {
    return new ShortVideoSearchFinishUserPresenter_MembersInjector(
        userAdapterProvider, userListProvider);
  }

  /**
   * Adapter first, then list; neither setter reads the other field, so the order does not change
   * the result.
   */
  @Override
  public void injectMembers(ShortVideoSearchFinishUserPresenter instance) {
    injectUserAdapter(instance, userAdapterProvider.get());
    injectUserList(instance, userListProvider.get());
  }

  public static void injectUserAdapter(
      ShortVideoSearchFinishUserPresenter instance, ShortVideoSearchFinishUserAdapter userAdapter) {
    instance.userAdapter = userAdapter;
  }

  /**
   * The presenter keeps this exact list and clears it on each fresh search that returns results,
   * so any other holder of the same list sees those changes.
   */
  public static void injectUserList(
      ShortVideoSearchFinishUserPresenter instance, List<ShortVideoSearchUser> userList) {
    instance.userList = userList;
  }
}
