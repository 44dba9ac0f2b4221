/*
 * Wires the my account screen's object graph. A Builder collects a MyAccountModule and an
 * AppComponent, build() checks both, and the constructor runs initialize to chain providers from
 * the repository manager through the model and view to the presenter. inject delegates to a helper
 * that sets only the presenter on the activity. The presenter provider caches its value, so every
 * activity injected through one component instance shares that presenter.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.teacher.di.module.MyAccountModule;
import com.eldatia.teacher.di.module.MyAccountModule_ProvideMyAccountModelFactory;
import com.eldatia.teacher.di.module.MyAccountModule_ProvideMyAccountViewFactory;
import com.eldatia.teacher.mvp.contract.MyAccountContract;
import com.eldatia.teacher.mvp.model.MyAccountModel;
import com.eldatia.teacher.mvp.model.MyAccountModel_Factory;
import com.eldatia.teacher.mvp.presenter.MyAccountPresenter;
import com.eldatia.teacher.mvp.presenter.MyAccountPresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.MyAccountActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the my account screen. Every binding is wrapped in DoubleCheck, so
 * each provider yields one shared instance for the life of this component.
 */
public final class DaggerMyAccountComponent implements MyAccountComponent {
  /**
   * Not wrapped in DoubleCheck, so each get() calls the AppComponent again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MyAccountModel> myAccountModelProvider;

  private Provider<MyAccountContract.Model> provideMyAccountModelProvider;

  private Provider<MyAccountContract.View> provideMyAccountViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<MyAccountPresenter> myAccountPresenterProvider;

  private DaggerMyAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Keep this order: factories receive provider objects when created, so each provider must be
    // assigned before any factory that takes it, or that factory would hold a null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Built lazily on its first get() and then cached, so the Model binding below always wraps the
    // same instance for this component.
    this.myAccountModelProvider =
        DoubleCheck.provider(MyAccountModel_Factory.create(repositoryManagerProvider));
    // Publishes the concrete model under the contract's Model type through the module.
    this.provideMyAccountModelProvider =
        DoubleCheck.provider(
            MyAccountModule_ProvideMyAccountModelFactory.create(
                builder.myAccountModule, myAccountModelProvider));
    // The view binding draws only on the module and not on the AppComponent.
    this.provideMyAccountViewProvider =
        DoubleCheck.provider(
            MyAccountModule_ProvideMyAccountViewFactory.create(builder.myAccountModule));
    // Needed by the presenter factory just below, so it must be assigned first.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Memoized; the presenter is created on the first inject and reused by any later inject on the
    // same component.
    this.myAccountPresenterProvider =
        DoubleCheck.provider(
            MyAccountPresenter_Factory.create(
                provideMyAccountModelProvider,
                provideMyAccountViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(MyAccountActivity activity) {
    injectMyAccountActivity(activity);
  }

  /**
   * The presenter get() builds the model, view and repository lookup on first use. Returns the
   * same instance it received.
   */
  private MyAccountActivity injectMyAccountActivity(MyAccountActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myAccountPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyAccountModule myAccountModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check comes first, so with neither value set the exception names MyAccountModule.
     * Calling build() again yields an independent component whose providers share nothing with the
     * first.
     */
    public MyAccountComponent build() {
      if (myAccountModule == null) {
        throw new IllegalStateException(MyAccountModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyAccountComponent(this);
    }

    /**
     * checkNotNull rejects null with a NullPointerException here, so build() only finds null when
     * this setter was skipped; a second call replaces the module.
     */
    public Builder myAccountModule(MyAccountModule myAccountModule) {
      this.myAccountModule = Preconditions.checkNotNull(myAccountModule);
      return this;
    }

    /**
     * Same null rule as the module setter; the last value set wins.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.repositoryManager() as a Provider for the model factory; only the component
   * reference is stored.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent fails here with this message, at the point the model is first
      // built.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.rxErrorHandler() for the presenter factory; nothing is cached between get()
   * calls.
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
