/*
 * Builds ShortVideoSearchFinishUserPresenter for Dagger from four providers. The model and view go
 * to the constructor, and the adapter and user list are then written into its fields through
 * ShortVideoSearchFinishUserPresenter_MembersInjector's static setters. Every get() call draws
 * fresh values from all four providers and returns a new presenter. create() only wraps the
 * providers, and newShortVideoSearchFinishUserPresenter() runs the bare constructor.
 */
package com.eldatia.teacher.mvp.presenter;

import com.eldatia.teacher.mvp.contract.ShortVideoSearchFinishUserContract;
import com.eldatia.teacher.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoSearchFinishUserAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ShortVideoSearchFinishUserPresenter_Factory
    implements Factory<ShortVideoSearchFinishUserPresenter> {
  private final Provider<ShortVideoSearchFinishUserContract.Model> modelProvider;

  private final Provider<ShortVideoSearchFinishUserContract.View> rootViewProvider;

  /**
   * Field dependencies, applied after construction rather than passed to the constructor.
   */
  private final Provider<ShortVideoSearchFinishUserAdapter> userAdapterProvider;

  private final Provider<List<ShortVideoSearchUser>> userListProvider;

  public ShortVideoSearchFinishUserPresenter_Factory(
      Provider<ShortVideoSearchFinishUserContract.Model> modelProvider,
      Provider<ShortVideoSearchFinishUserContract.View> rootViewProvider,
      Provider<ShortVideoSearchFinishUserAdapter> userAdapterProvider,
      Provider<List<ShortVideoSearchUser>> userListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.userAdapterProvider = userAdapterProvider;
    this.userListProvider = userListProvider;
  }

  @Override
  public ShortVideoSearchFinishUserPresenter get() {
    // The new presenter's cursor starts at -1, while userAdapter and userList stay null until the
    // two inject calls below, so nothing may call its request methods in between.
    ShortVideoSearchFinishUserPresenter instance =
        new ShortVideoSearchFinishUserPresenter(modelProvider.get(), rootViewProvider.get());
    ShortVideoSearchFinishUserPresenter_MembersInjector.injectUserAdapter(
        instance, userAdapterProvider.get());
    ShortVideoSearchFinishUserPresenter_MembersInjector.injectUserList(
        instance, userListProvider.get());
    return instance;
  }

  public static ShortVideoSearchFinishUserPresenter_Factory create(
      Provider<ShortVideoSearchFinishUserContract.Model> modelProvider,
      Provider<ShortVideoSearchFinishUserContract.View> rootViewProvider,
      Provider<ShortVideoSearchFinishUserAdapter> userAdapterProvider,
      Provider<List<ShortVideoSearchUser>> userListProvider) {
    return new ShortVideoSearchFinishUserPresenter_Factory(
        modelProvider, rootViewProvider, userAdapterProvider, userListProvider);
  }

  /**
   * Returns a presenter whose userAdapter and userList are still null. loadMore then returns at
   * once, and requestUserList needs both fields set before a reply arrives.
   */
  public static ShortVideoSearchFinishUserPresenter newShortVideoSearchFinishUserPresenter(
      ShortVideoSearchFinishUserContract.Model model,
      ShortVideoSearchFinishUserContract.View rootView) {
    return new ShortVideoSearchFinishUserPresenter(model, rootView);
  }
}
