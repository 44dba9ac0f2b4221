/*
 * Builds the object graph for the withdraw activity, which only needs its presenter. The Builder
 * collects a WithdrawDepositModule and the AppComponent, and initialize chains the model, view and
 * error-handler providers into a presenter provider. inject sets that presenter on the activity
 * through the base activity's injector. The repository manager and error handler come from the
 * AppComponent through two nested Provider adapters, which do not cache by themselves.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.teacher.di.module.WithdrawDepositModule;
import com.eldatia.teacher.di.module.WithdrawDepositModule_ProvideWithdrawDepositModelFactory;
import com.eldatia.teacher.di.module.WithdrawDepositModule_ProvideWithdrawDepositViewFactory;
import com.eldatia.teacher.mvp.contract.WithdrawDepositContract;
import com.eldatia.teacher.mvp.model.WithdrawDepositModel;
import com.eldatia.teacher.mvp.model.WithdrawDepositModel_Factory;
import com.eldatia.teacher.mvp.presenter.WithdrawDepositPresenter;
import com.eldatia.teacher.mvp.presenter.WithdrawDepositPresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.WithdrawDepositActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the withdraw screen. Every binding is wrapped in DoubleCheck, so each
 * provider yields one shared instance for the life of this component.
 */
public final class DaggerWithdrawDepositComponent implements WithdrawDepositComponent {
  /**
   * Read only by WithdrawDepositModel_Factory, whose result is cached one level up.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<WithdrawDepositModel> withdrawDepositModelProvider;

  /**
   * Exposes the cached concrete model under the contract type the presenter factory takes; it is
   * cached too, so the module method runs once.
   */
  private Provider<WithdrawDepositContract.Model> provideWithdrawDepositModelProvider;

  private Provider<WithdrawDepositContract.View> provideWithdrawDepositViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<WithdrawDepositPresenter> withdrawDepositPresenterProvider;

  private DaggerWithdrawDepositComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses providers assigned above it, so the order is the dependency order; the
   * module and AppComponent are read from the Builder, which build has already checked for null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.withdrawDepositModelProvider =
        DoubleCheck.provider(WithdrawDepositModel_Factory.create(repositoryManagerProvider));
    this.provideWithdrawDepositModelProvider =
        DoubleCheck.provider(
            WithdrawDepositModule_ProvideWithdrawDepositModelFactory.create(
                builder.withdrawDepositModule, withdrawDepositModelProvider));
    this.provideWithdrawDepositViewProvider =
        DoubleCheck.provider(
            WithdrawDepositModule_ProvideWithdrawDepositViewFactory.create(builder.withdrawDepositModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Caches the presenter, so every inject on this component sets the same presenter instance.
    this.withdrawDepositPresenterProvider =
        DoubleCheck.provider(
            WithdrawDepositPresenter_Factory.create(
                provideWithdrawDepositModelProvider,
                provideWithdrawDepositViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(WithdrawDepositActivity activity) {
    injectWithdrawDepositActivity(activity);
  }

  /**
   * Sets just the presenter field declared by the base activity and returns the same activity.
   */
  private WithdrawDepositActivity injectWithdrawDepositActivity(WithdrawDepositActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, withdrawDepositPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once with NullPointerException; build checks WithdrawDepositModule
   * before AppComponent and throws IllegalStateException naming the first one missing.
   */
  public static final class Builder {
    private WithdrawDepositModule withdrawDepositModule;

    private AppComponent appComponent;

    private Builder() {}

    public WithdrawDepositComponent build() {
      if (withdrawDepositModule == null) {
        throw new IllegalStateException(WithdrawDepositModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawDepositComponent(this);
    }

    public Builder withdrawDepositModule(WithdrawDepositModule withdrawDepositModule) {
      this.withdrawDepositModule = Preconditions.checkNotNull(withdrawDepositModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards get to AppComponent.repositoryManager each time, throwing NullPointerException on a
   * null result.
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
   * Same pattern for AppComponent.rxErrorHandler, with no caching of its own.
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
