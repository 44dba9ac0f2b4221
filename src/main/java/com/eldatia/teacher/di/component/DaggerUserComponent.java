/*
 * Builds the object graph for the user list activity and injects it. The Builder collects a
 * UserModule and an AppComponent, and the constructor runs initialize once to chain the providers.
 * inject then pulls the presenter, RxPermissions, layout manager and adapter from those providers
 * into the activity. Two small nested adapters read the repository manager and error handler from
 * the AppComponent, while the remaining providers cache their first result, so every inject on one
 * component instance reuses the same objects.
 */
package com.eldatia.teacher.di.component;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.teacher.di.module.UserModule;
import com.eldatia.teacher.di.module.UserModule_ProvideAdapterFactory;
import com.eldatia.teacher.di.module.UserModule_ProvideLayoutMangerFactory;
import com.eldatia.teacher.di.module.UserModule_ProvideRxPermissionsFactory;
import com.eldatia.teacher.di.module.UserModule_ProvideUserListFactory;
import com.eldatia.teacher.di.module.UserModule_ProvideUserModelFactory;
import com.eldatia.teacher.di.module.UserModule_ProvideUserViewFactory;
import com.eldatia.teacher.mvp.contract.UserContract;
import com.eldatia.teacher.mvp.model.UserModel;
import com.eldatia.teacher.mvp.model.UserModel_Factory;
import com.eldatia.teacher.mvp.model.entry.User;
import com.eldatia.teacher.mvp.presenter.UserPresenter;
import com.eldatia.teacher.mvp.presenter.UserPresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.UserActivity;
import com.eldatia.teacher.mvp.ui.activity.UserActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the sample user list screen. Every binding is wrapped in DoubleCheck,
 * so the presenter and the adapter share one user list.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Not cached itself; it only feeds the cached UserModel_Factory wrapper, so the repository
   * manager it fetches ends up inside the single UserModel.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<UserModel> userModelProvider;

  private Provider<UserContract.Model> provideUserModelProvider;

  private Provider<UserContract.View> provideUserViewProvider;

  /**
   * Handed uncached to UserPresenter_Factory; each of its own get calls goes back to the
   * AppComponent.
   */
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Cached, so the first get creates the ArrayList and every later get returns that same object.
   */
  private Provider<List<User>> provideUserListProvider;

  private Provider<RecyclerView.Adapter> provideAdapterProvider;

  private Provider<UserPresenter> userPresenterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private Provider<RecyclerView.LayoutManager> provideLayoutMangerProvider;

  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds each provider after the ones it takes, in dependency order; moving an assignment above
   * an input it uses would pass a still-null field into create. It is called only from the
   * constructor, so the graph is fixed once built.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create(repositoryManagerProvider));
    this.provideUserModelProvider =
        DoubleCheck.provider(UserModule_ProvideUserModelFactory.create(builder.userModule, userModelProvider));
    this.provideUserViewProvider =
        DoubleCheck.provider(UserModule_ProvideUserViewFactory.create(builder.userModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.provideUserListProvider =
        DoubleCheck.provider(UserModule_ProvideUserListFactory.create(builder.userModule));
    // Takes provideUserListProvider rather than a fresh list, so the adapter's list is the same
    // instance the presenter factory gets two statements below.
    this.provideAdapterProvider =
        DoubleCheck.provider(
            UserModule_ProvideAdapterFactory.create(builder.userModule, provideUserListProvider));
    // Given providers, not values; since this wrapper caches, the first get builds one presenter
    // and every later get, including the one in injectUserActivity, returns it.
    this.userPresenterProvider =
        DoubleCheck.provider(
            UserPresenter_Factory.create(
                provideUserModelProvider,
                provideUserViewProvider,
                rxErrorHandlerProvider,
                provideUserListProvider,
                provideAdapterProvider));
    this.provideRxPermissionsProvider =
        DoubleCheck.provider(UserModule_ProvideRxPermissionsFactory.create(builder.userModule));
    this.provideLayoutMangerProvider =
        DoubleCheck.provider(UserModule_ProvideLayoutMangerFactory.create(builder.userModule));
  }

  @Override
  public void inject(UserActivity activity) {
    injectUserActivity(activity);
  }

  /**
   * Sets four fields from cached providers; the adapter set on the activity is the same object the
   * presenter was built with, since both come from provideAdapterProvider. A second call on this
   * component sets the same instances again.
   */
  private UserActivity injectUserActivity(UserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    UserActivity_MembersInjector.injectMRxPermissions(instance, provideRxPermissionsProvider.get());
    UserActivity_MembersInjector.injectMLoyouyManager(instance, provideLayoutMangerProvider.get());
    UserActivity_MembersInjector.injectMAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  /**
   * Each setter throws NullPointerException on null at once; build then throws
   * IllegalStateException if either module was never set, checking UserModule first, so with
   * neither set the message names UserModule.
   */
  public static final class Builder {
    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {}

    public UserComponent build() {
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.repositoryManager into a Provider; a null return throws
   * NullPointerException here instead of reaching UserModel.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for AppComponent.rxErrorHandler; it does not cache, and asks the AppComponent on
   * each get.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
