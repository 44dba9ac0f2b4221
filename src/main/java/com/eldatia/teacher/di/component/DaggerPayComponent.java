/*
 * Sets up the recharge screen. The app component's repository manager feeds a cached PayModel. The
 * module turns the model and its view into the contract bindings, and these, together with the
 * error handler, make the presenter. inject sets three fields on a RechargeActivity: the
 * presenter, an RxPermissions object from the module, and the error handler. Builder must be given
 * both the module and the app component before build().
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.teacher.di.module.PayModule;
import com.eldatia.teacher.di.module.PayModule_ProvidePayModelFactory;
import com.eldatia.teacher.di.module.PayModule_ProvidePayViewFactory;
import com.eldatia.teacher.di.module.PayModule_ProvideRxPermissionsFactory;
import com.eldatia.teacher.mvp.contract.PayContract;
import com.eldatia.teacher.mvp.model.PayModel;
import com.eldatia.teacher.mvp.model.PayModel_Factory;
import com.eldatia.teacher.mvp.presenter.PayPresenter;
import com.eldatia.teacher.mvp.presenter.PayPresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.RechargeActivity;
import com.eldatia.teacher.mvp.ui.activity.RechargeActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the recharge screen. Every binding is wrapped in DoubleCheck, so each
 * provider yields one shared instance for the life of this component.
 */
public final class DaggerPayComponent implements PayComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<PayModel> payModelProvider;

  private Provider<PayContract.Model> providePayModelProvider;

  private Provider<PayContract.View> providePayViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Created last in initialize and never passed to the presenter factory, so it plays no part in
   * the presenter's dependencies. Only the activity receives it.
   */
  private Provider<RxPermissions> provideRxPermissionsProvider;

  private Provider<PayPresenter> payPresenterProvider;

  private DaggerPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers it is passed. DoubleCheck.provider only wraps a
   * factory, so the model and module factories are not asked for values before the first get()
   * during inject.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.payModelProvider =
        DoubleCheck.provider(PayModel_Factory.create(repositoryManagerProvider));
    this.providePayModelProvider =
        DoubleCheck.provider(
            PayModule_ProvidePayModelFactory.create(
                builder.payModule, payModelProvider));
    this.providePayViewProvider =
        DoubleCheck.provider(
            PayModule_ProvidePayViewFactory.create(builder.payModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.payPresenterProvider =
        DoubleCheck.provider(
            PayPresenter_Factory.create(
                providePayModelProvider,
                providePayViewProvider,
                rxErrorHandlerProvider));
    this.provideRxPermissionsProvider =
        DoubleCheck.provider(PayModule_ProvideRxPermissionsFactory.create(builder.payModule));
  }

  @Override
  public void inject(RechargeActivity activity) {
    injectRechargeActivity(activity);
  }

  /**
   * Fields are set in this order: presenter, RxPermissions, error handler. The first two are
   * cached, so a second activity injected through the same component gets the same instances. The
   * error handler is fetched from the app component on every injection.
   */
  private RechargeActivity injectRechargeActivity(RechargeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, payPresenterProvider.get());
    RechargeActivity_MembersInjector.injectMRxPermissions(instance, provideRxPermissionsProvider.get());
    RechargeActivity_MembersInjector.injectMRrrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static final class Builder {
    private PayModule payModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module is reported before a missing app component, each as an
     * IllegalStateException naming the type. Each call returns a new component with separate
     * cached objects.
     */
    public PayComponent build() {
      if (payModule == null) {
        throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException. Calling the setter again replaces the
     * module.
     */
    public Builder payModule(PayModule payModule) {
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Uncached bridge to appComponent.repositoryManager(). A null result becomes a
   * NullPointerException with this message.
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
   * Uncached bridge to rxErrorHandler(). It is used by the presenter factory and also directly by
   * injectRechargeActivity.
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
