/*
 * Builds the object graph for the short video activity. A presenter, an adapter and a list of
 * Feeds are all tied to one component. The list comes from the module and is memoized. That one
 * List instance goes to the adapter factory and the presenter factory, and also into the
 * activity's feedsList field. The presenter takes five inputs: the contract Model built on the
 * repository manager, the module's View, the app's RxErrorHandler, the adapter and the list.
 * inject fills mPresenter, shortVideoAdapter and feedsList from these providers.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.teacher.di.module.ShortVideoModule;
import com.eldatia.teacher.di.module.ShortVideoModule_ProvideShortVideoAdapterFactory;
import com.eldatia.teacher.di.module.ShortVideoModule_ProvideShortVideoListFactory;
import com.eldatia.teacher.di.module.ShortVideoModule_ProvideShortVideoModelFactory;
import com.eldatia.teacher.di.module.ShortVideoModule_ProvideShortVideoViewFactory;
import com.eldatia.teacher.mvp.contract.ShortVideoContract;
import com.eldatia.teacher.mvp.model.ShortVideoModel;
import com.eldatia.teacher.mvp.model.ShortVideoModel_Factory;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.presenter.ShortVideoPresenter;
import com.eldatia.teacher.mvp.presenter.ShortVideoPresenter_Factory;
import com.eldatia.teacher.mvp.ui.activity.ShortVideoActivity;
import com.eldatia.teacher.mvp.ui.activity.ShortVideoActivity_MembersInjector;
import com.eldatia.teacher.mvp.ui.activity.base.BaseActivity_MembersInjector;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the short video screen. Every binding is wrapped in DoubleCheck, so
 * each provider yields one shared instance for the life of this component.
 */
public final class DaggerShortVideoComponent implements ShortVideoComponent {
  /**
   * Memoized, so the adapter given to the activity is the same object the presenter factory draws
   * from.
   */
  private Provider<ShortVideoAdapter> provideShortVideoAdapterProvider;

  private Provider<ShortVideoContract.Model> provideShortVideoModelProvider;

  private Provider<ShortVideoContract.View> provideShortVideoViewProvider;

  /**
   * Single shared list for the component's lifetime; handing out a new list here would split the
   * data held by the presenter, adapter and activity.
   */
  private Provider<List<Feeds>> provideShortVideoListProvider;

  private Provider<ShortVideoPresenter> shortVideoPresenterProvider;

  private Provider<ShortVideoModel> shortVideoModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Only Builder.build calls this, after checking that the module and AppComponent are present.
   */
  private DaggerShortVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The two AppComponent bridges come first because later factories capture them; they are not
    // memoized, so each get() asks AppComponent again.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Concrete model over the repository manager; the module then exposes it as the contract
    // Model.
    this.shortVideoModelProvider =
        DoubleCheck.provider(
            ShortVideoModel_Factory.create(repositoryManagerProvider));
    this.provideShortVideoModelProvider =
        DoubleCheck.provider(
            ShortVideoModule_ProvideShortVideoModelFactory.create(
                builder.shortVideoModule, shortVideoModelProvider));
    this.provideShortVideoViewProvider =
        DoubleCheck.provider(
            ShortVideoModule_ProvideShortVideoViewFactory.create(
                builder.shortVideoModule));
    // Must be assigned before the adapter and presenter providers, since both capture this field's
    // value when they are created.
    this.provideShortVideoListProvider =
        DoubleCheck.provider(
            ShortVideoModule_ProvideShortVideoListFactory.create(
                builder.shortVideoModule));
    // The module builds the adapter from the list provider, so adapter and list come from the same
    // memoized source.
    this.provideShortVideoAdapterProvider =
        DoubleCheck.provider(
            ShortVideoModule_ProvideShortVideoAdapterFactory.create(
                builder.shortVideoModule, provideShortVideoListProvider));
    // Five positional arguments that must follow ShortVideoPresenter_Factory.create's order:
    // Model, View, error handler, adapter, list.
    this.shortVideoPresenterProvider =
        DoubleCheck.provider(
            ShortVideoPresenter_Factory.create(
                provideShortVideoModelProvider,
                provideShortVideoViewProvider,
                rxErrorHandlerProvider,
                provideShortVideoAdapterProvider,
                provideShortVideoListProvider));
  }

  @Override
  public void inject(ShortVideoActivity activity) {
    injectShortVideoActivity(activity);
  }

  private ShortVideoActivity injectShortVideoActivity(ShortVideoActivity instance) {
    // mPresenter is set through the app's own base-activity injector in the activity.base package,
    // not the one from the arms library used by other components.
    BaseActivity_MembersInjector.injectMPresenter(instance, shortVideoPresenterProvider.get());
    // All three providers are memoized, so the order of these calls does not change which objects
    // the activity receives.
    ShortVideoActivity_MembersInjector.injectShortVideoAdapter(
        instance, provideShortVideoAdapterProvider.get());
    ShortVideoActivity_MembersInjector.injectFeedsList(
        instance, provideShortVideoListProvider.get());
    return instance;
  }

  public static final class Builder {
    private ShortVideoModule shortVideoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each missing input raises an IllegalStateException naming its type, so no provider is built
     * with a null module or AppComponent.
     */
    public ShortVideoComponent build() {
      if (shortVideoModule == null) {
        throw new IllegalStateException(ShortVideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShortVideoComponent(this);
    }

    /**
     * A null module is rejected at once with a NullPointerException; a repeated call overwrites
     * the earlier value.
     */
    public Builder shortVideoModule(ShortVideoModule shortVideoModule) {
      this.shortVideoModule = Preconditions.checkNotNull(shortVideoModule);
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
      // Checks the result on each call and throws a NullPointerException with this message if
      // AppComponent returns null.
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
      // Same per-call null guard for the RxErrorHandler.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
