/*
 * Builds the object graph for the personal home page activity. A Builder collects a page module
 * and the app-wide AppComponent, and initialize turns them into a chain of providers. The chain
 * runs from the repository manager taken from AppComponent, to the concrete model, to the contract
 * Model the module binds. That Model, the module's View and the app's RxErrorHandler then feed a
 * single PersonalHomePagePresenter. inject places that presenter in the activity's mPresenter
 * field.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.teacher.di.module.PersonalHomePageModule;
import com.eldatia.teacher.di.module.PersonalHomePageModule_ProvidePersonalHomePageModelFactory;
import com.eldatia.teacher.di.module.PersonalHomePageModule_ProvidePersonalHomePageViewFactory;
import com.eldatia.teacher.mvp.contract.PersonalHomePageContract;
import com.eldatia.teacher.mvp.model.PersonalHomePageModel;
import com.eldatia.teacher.mvp.model.PersonalHomePageModel_Factory;
import com.eldatia.teacher.mvp.presenter.PersonalHomePagePresenter;
import com.eldatia.teacher.mvp.presenter.PersonalHomePagePresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.PersonalHomePageActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the personal home page. Every binding is wrapped in DoubleCheck, so
 * each provider yields one shared instance for the life of this component.
 */
public final class DaggerPersonalHomePageComponent implements PersonalHomePageComponent {
  /**
   * Contract-typed model binding; it is built from the module plus the concrete model provider, so
   * it can only be assigned after that provider exists.
   */
  private Provider<PersonalHomePageContract.Model> providePersonalHomePageModelProvider;

  private Provider<PersonalHomePageContract.View> providePersonalHomePageViewProvider;

  private Provider<PersonalHomePagePresenter> personalHomePagePresenterProvider;

  private Provider<PersonalHomePageModel> personalHomePageModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Only reached through Builder.build, which has already rejected a missing module or
   * AppComponent, so initialize reads both without further checks.
   */
  private DaggerPersonalHomePageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These two adapters are not memoized: every get() asks AppComponent again, so whether the
    // object is shared is up to the app-level component.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Assignment order matters: each create call captures the current value of the provider fields
    // it is given, so a dependency assigned after its consumer would be passed in as null.
    this.personalHomePageModelProvider =
        DoubleCheck.provider(
            PersonalHomePageModel_Factory.create(repositoryManagerProvider));
    this.providePersonalHomePageModelProvider =
        DoubleCheck.provider(
            PersonalHomePageModule_ProvidePersonalHomePageModelFactory.create(
                builder.personalHomePageModule, personalHomePageModelProvider));
    this.providePersonalHomePageViewProvider =
        DoubleCheck.provider(
            PersonalHomePageModule_ProvidePersonalHomePageViewFactory.create(
                builder.personalHomePageModule));
    this.personalHomePagePresenterProvider =
        DoubleCheck.provider(
            PersonalHomePagePresenter_Factory.create(
                providePersonalHomePageModelProvider,
                providePersonalHomePageViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(PersonalHomePageActivity activity) {
    // The presenter provider is memoized, so a second activity injected through the same component
    // receives the same presenter instance as the first.
    injectPersonalHomePageActivity(activity);
  }

  private PersonalHomePageActivity injectPersonalHomePageActivity(PersonalHomePageActivity instance) {
    // The first get() creates the presenter and later calls return that cached instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, personalHomePagePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersonalHomePageModule personalHomePageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing input surfaces here as an IllegalStateException naming the absent type, rather
     * than later as a null inside a provider.
     */
    public PersonalHomePageComponent build() {
      if (personalHomePageModule == null) {
        throw new IllegalStateException(PersonalHomePageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalHomePageComponent(this);
    }

    /**
     * checkNotNull throws a NullPointerException at once for a null argument, so build's check
     * only catches a setter that was never called; calling it again replaces the earlier module.
     */
    public Builder personalHomePageModule(PersonalHomePageModule personalHomePageModule) {
      this.personalHomePageModule = Preconditions.checkNotNull(personalHomePageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Checked on every call, so an AppComponent that returns null for repositoryManager causes a
      // NullPointerException with this message whenever a consumer asks for it.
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
      // Same null guard for the error handler, which in this component only the presenter factory
      // receives.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
