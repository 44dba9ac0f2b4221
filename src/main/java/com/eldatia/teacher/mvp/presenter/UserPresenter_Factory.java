/*
 * Creates UserPresenter instances for the dependency graph. get calls the constructor with a model
 * and view from their providers, then sets the error handler, user list and adapter through the
 * static methods of UserPresenter_MembersInjector, in that order. Each get asks all five providers
 * again, so whether presenters share a list or adapter follows the providers' scoping.
 * newUserPresenter only runs the constructor and skips field injection, so all three fields stay
 * null until something injects them.
 */
package com.eldatia.teacher.mvp.presenter;

import android.support.v7.widget.RecyclerView;

import com.eldatia.teacher.mvp.contract.UserContract;
import com.eldatia.teacher.mvp.model.entry.User;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<UserContract.Model> modelProvider;

  private final Provider<UserContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<List<User>> mUsersProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public UserPresenter_Factory(
      Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<User>> mUsersProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mUsersProvider = mUsersProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public UserPresenter get() {
    // The constructor receives only the model and view; the other three dependencies arrive
    // afterwards, so nothing on the constructor path may use them.
    UserPresenter instance = new UserPresenter(modelProvider.get(), viewProvider.get());
    UserPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    UserPresenter_MembersInjector.injectMUsers(instance, mUsersProvider.get());
    UserPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static UserPresenter_Factory create(
      Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<User>> mUsersProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new UserPresenter_Factory(
        modelProvider, viewProvider, mErrorHandlerProvider, mUsersProvider, mAdapterProvider);
  }

  public static UserPresenter newUserPresenter(
      UserContract.Model model, UserContract.View view) {
    return new UserPresenter(model, view);
  }
}
