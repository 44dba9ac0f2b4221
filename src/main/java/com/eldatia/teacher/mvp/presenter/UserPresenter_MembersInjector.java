/*
 * Assigns the error handler, user list and adapter fields of an existing UserPresenter.
 * injectMembers pulls one value from each provider per call, in that order. The static inject
 * methods set a single field to a given value, and UserPresenter_Factory calls them after
 * construction. The fields are package-private, so these assignments compile only while this class
 * stays in the presenter's package.
 */
package com.eldatia.teacher.mvp.presenter;

import android.support.v7.widget.RecyclerView;

import com.eldatia.teacher.mvp.model.entry.User;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenter_MembersInjector implements MembersInjector<UserPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<List<User>> mUsersProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public UserPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<User>> mUsersProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mUsersProvider = mUsersProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<UserPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<User>> mUsersProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new UserPresenter_MembersInjector(
        mErrorHandlerProvider, mUsersProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(UserPresenter instance) {
    // A provider that throws stops injection here, leaving the fields after it unset.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMUsers(instance, mUsersProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(
      UserPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMUsers(UserPresenter instance, List<User> mUsers) {
    instance.mUsers = mUsers;
  }

  public static void injectMAdapter(
      UserPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
