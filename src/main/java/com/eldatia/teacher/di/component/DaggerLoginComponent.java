/*
 * Wires the login and register screens' object graph. A Builder collects a LoginModule and an
 * AppComponent, build() checks both, and the constructor runs initialize to chain providers from
 * the repository manager through the model to the presenter. Each inject call then pulls the
 * presenter, an RxPermissions and the RxErrorHandler from those providers and stores them into the
 * activity. LoginActitity and RegisterActivity share one injection path, so both receive the same
 * three members. Because the memoized providers cache their values, every activity injected by one
 * component instance shares the same presenter and permissions object.
 */
package com.eldatia.teacher.di.component;

import com.eldatia.teacher.di.module.LoginModule;
import com.eldatia.teacher.di.module.LoginModule_ProvideLoginModelFactory;
import com.eldatia.teacher.di.module.LoginModule_ProvideLoginViewFactory;
import com.eldatia.teacher.di.module.LoginModule_ProvideRxPermissionsFactory;
import com.eldatia.teacher.mvp.contract.LoginContract;
import com.eldatia.teacher.mvp.model.LoginModel;
import com.eldatia.teacher.mvp.model.LoginModel_Factory;
import com.eldatia.teacher.mvp.presenter.LoginPresenter;
import com.eldatia.teacher.mvp.presenter.LoginPresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.LoginActitity;
import com.eldatia.teacher.mvp.ui.activity.LoginActitity_MembersInjector;
import com.eldatia.teacher.mvp.ui.activity.RegisterActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the login and register screens (both LoginActitity forms). Every
 * binding is wrapped in DoubleCheck, so each provider yields one instance for this component.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Unlike the DoubleCheck fields, this adapter is not memoized; each get() calls the AppComponent
   * again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<LoginModel> loginModelProvider;

  private Provider<LoginContract.Model> provideLoginModelProvider;

  private Provider<LoginContract.View> provideLoginViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<RxPermissions> provideRxPermissionsProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here: each factory receives provider objects when it is created, so a provider
    // must be assigned before any factory that takes it. Moving a line above its dependency would
    // pass a null provider into that factory.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck builds the LoginModel on the first get() and returns that same instance
    // afterward, so the module binding below always wraps one model per component.
    this.loginModelProvider =
        DoubleCheck.provider(LoginModel_Factory.create(repositoryManagerProvider));
    // Binds the contract's Model type through the module, which is handed the concrete LoginModel
    // provider; the presenter depends on this interface binding, not on LoginModel itself.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginModelFactory.create(builder.loginModule, loginModelProvider));
    // The view binding draws only on the module and not on the AppComponent.
    this.provideLoginViewProvider =
        DoubleCheck.provider(LoginModule_ProvideLoginViewFactory.create(builder.loginModule));
    // Assigned after the model chain and before the presenter factory, which takes it as its third
    // argument.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Memoized, so both inject methods hand out one presenter for the life of this component; a
    // second activity injected by the same component gets the first one's presenter.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                provideLoginModelProvider, provideLoginViewProvider, rxErrorHandlerProvider));
    // RxPermissions also comes from the module and is likewise created once per component.
    this.provideRxPermissionsProvider =
        DoubleCheck.provider(LoginModule_ProvideRxPermissionsFactory.create(builder.loginModule));
  }

  @Override
  public void inject(LoginActitity activity) {
    injectLoginActitity(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    // Reuses the LoginActitity path. The call compiles only because RegisterActivity is a
    // LoginActitity, so it receives the same presenter, permissions and error handler.
    injectLoginActitity(activity);
  }

  /**
   * On first use, the presenter get() triggers construction of the model, view and repository
   * chain; later calls return the cached objects. The error handler is fetched from AppComponent
   * anew on every injection. Returns the instance it was given.
   */
  private LoginActitity injectLoginActitity(LoginActitity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    LoginActitity_MembersInjector.injectMRxPermissions(instance, provideRxPermissionsProvider.get());
    LoginActitity_MembersInjector.injectMRrrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when neither was set the exception names
     * LoginModule. Each call returns a new component with its own providers, so two builds do not
     * share a presenter.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * checkNotNull throws a NullPointerException on null, so build() only sees null when this
     * setter was never called; calling it again replaces the earlier module.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider so the model factory can take it; only
   * the component reference is held.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent becomes a NullPointerException with this message at get() time,
      // which for the model is the first presenter request.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
