/*
 * Builds the object graph for the settings activity. It chains the repository manager from
 * AppComponent through the concrete SettingModel to the module's contract Model. Together with the
 * module's View and the app's RxErrorHandler, these form one SettingPresenter. inject writes that
 * presenter into the activity's mPresenter field. The Builder must receive the module and
 * AppComponent before build.
 */
package com.eldatia.teacher.di.component;

import com.eldatia.teacher.di.module.SettingModule;
import com.eldatia.teacher.di.module.SettingModule_ProvideSettingModelFactory;
import com.eldatia.teacher.di.module.SettingModule_ProvideSettingViewFactory;
import com.eldatia.teacher.mvp.contract.SettingContract;
import com.eldatia.teacher.mvp.model.SettingModel;
import com.eldatia.teacher.mvp.model.SettingModel_Factory;
import com.eldatia.teacher.mvp.presenter.SettingPresenter;
import com.eldatia.teacher.mvp.presenter.SettingPresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.SettingActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the settings screen; every binding is memoized with DoubleCheck.
 */
public final class DaggerSettingComponent implements SettingComponent {
  /**
   * Not memoized; each get() reaches back into AppComponent.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SettingModel> settingModelProvider;

  /**
   * Produced by the module from the memoized concrete model, so the module sees the same
   * SettingModel on every call.
   */
  private Provider<SettingContract.Model> provideSettingModelProvider;

  private Provider<SettingContract.View> provideSettingViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  /**
   * Reachable only via Builder.build, so both builder fields are non-null when initialize reads
   * them.
   */
  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers are assigned dependencies-first because create captures each field's value
    // immediately; reversing a pair would pass null into the later factory.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.settingModelProvider =
        DoubleCheck.provider(SettingModel_Factory.create(repositoryManagerProvider));
    this.provideSettingModelProvider =
        DoubleCheck.provider(
            SettingModule_ProvideSettingModelFactory.create(builder.settingModule, settingModelProvider));
    this.provideSettingViewProvider =
        DoubleCheck.provider(SettingModule_ProvideSettingViewFactory.create(builder.settingModule));
    // Only the presenter consumes this, so it merely has to precede the presenter provider.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Argument order must match SettingPresenter_Factory.create: Model, View, then error handler.
    this.settingPresenterProvider =
        DoubleCheck.provider(
            SettingPresenter_Factory.create(
                provideSettingModelProvider, provideSettingViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SettingActivity activity) {
    // Sets mPresenter directly, with no helper returning the instance; the memoized presenter
    // means every activity injected by one component shares it.
    BaseActivity_MembersInjector.injectMPresenter(activity, settingPresenterProvider.get());
  }

  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Reports the first missing input with an IllegalStateException naming its type, before any
     * provider is built.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException; calling it again replaces the previous
     * module.
     */
    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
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
      // Throws a NullPointerException with this message whenever AppComponent returns null,
      // because the result is checked, not cached.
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
      // Same per-call null guard for the error handler.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
