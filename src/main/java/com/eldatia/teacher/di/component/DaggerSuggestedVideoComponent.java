/*
 * Builds the object graph for the suggested video fragment. It reuses ShortVideoAdapter for a list
 * of Feeds. The module supplies a memoized list, and both the adapter factory and the presenter
 * factory are built from that list's provider. The fragment's feedsList field receives that same
 * instance. The presenter takes the contract Model built on the repository manager, the module's
 * View, the app's RxErrorHandler, the adapter and the list. inject fills mPresenter through
 * LazyFragment_MembersInjector, then fills shortVideoAdapter and feedsList through the fragment's
 * own injector.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.teacher.di.module.SuggestedVideoModule;
import com.eldatia.teacher.di.module.SuggestedVideoModule_ProvideSuggestedVideoAdapterFactory;
import com.eldatia.teacher.di.module.SuggestedVideoModule_ProvideSuggestedVideoListFactory;
import com.eldatia.teacher.di.module.SuggestedVideoModule_ProvideSuggestedVideoModelFactory;
import com.eldatia.teacher.di.module.SuggestedVideoModule_ProvideSuggestedVideoViewFactory;
import com.eldatia.teacher.mvp.contract.SuggestedVideoContract;
import com.eldatia.teacher.mvp.model.SuggestedVideoModel;
import com.eldatia.teacher.mvp.model.SuggestedVideoModel_Factory;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.presenter.SuggestedVideoPresenter;
import com.eldatia.teacher.mvp.presenter.SuggestedVideoPresenter_Factory;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoAdapter;
import com.eldatia.teacher.mvp.ui.fragment.SuggestedVideoFragment;
import com.eldatia.teacher.mvp.ui.fragment.SuggestedVideoFragment_MembersInjector;
import com.eldatia.teacher.mvp.ui.fragment.base.LazyFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the suggested video page. Every binding is wrapped in DoubleCheck, so
 * each provider yields one shared instance for the life of this component.
 */
public final class DaggerSuggestedVideoComponent implements SuggestedVideoComponent {
  /**
   * Typed as ShortVideoAdapter; the module decides how it is built for this page, using the
   * suggested video list provider.
   */
  private Provider<ShortVideoAdapter> provideSuggestedVideoAdapterProvider;

  private Provider<SuggestedVideoContract.Model> provideSuggestedVideoModelProvider;

  private Provider<SuggestedVideoContract.View> provideSuggestedVideoViewProvider;

  /**
   * One memoized list shared by the presenter, the adapter and the fragment for this component's
   * lifetime.
   */
  private Provider<List<Feeds>> provideSuggestedVideoListProvider;

  private Provider<SuggestedVideoPresenter> suggestedVideoPresenterProvider;

  private Provider<SuggestedVideoModel> suggestedVideoModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Reachable only through Builder.build, so both builder fields are known to be non-null here.
   */
  private DaggerSuggestedVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Not memoized: each get() on these bridges asks AppComponent again; they come first because
    // later factories capture them.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Concrete model over the repository manager; the module exposes it as the contract Model in
    // the next step.
    this.suggestedVideoModelProvider =
        DoubleCheck.provider(
            SuggestedVideoModel_Factory.create(repositoryManagerProvider));
    this.provideSuggestedVideoModelProvider =
        DoubleCheck.provider(
            SuggestedVideoModule_ProvideSuggestedVideoModelFactory.create(
                builder.suggestedVideoModule, suggestedVideoModelProvider));
    this.provideSuggestedVideoViewProvider =
        DoubleCheck.provider(
            SuggestedVideoModule_ProvideSuggestedVideoViewFactory.create(
                builder.suggestedVideoModule));
    // Must precede the adapter and presenter providers, since both capture this field when created
    // and would otherwise receive null.
    this.provideSuggestedVideoListProvider =
        DoubleCheck.provider(
            SuggestedVideoModule_ProvideSuggestedVideoListFactory.create(
                builder.suggestedVideoModule));
    // Built from the module and the shared list provider, so the adapter is bound to the same list
    // the fragment gets.
    this.provideSuggestedVideoAdapterProvider =
        DoubleCheck.provider(
            SuggestedVideoModule_ProvideSuggestedVideoAdapterFactory.create(
                builder.suggestedVideoModule, provideSuggestedVideoListProvider));
    // Five positional arguments matching SuggestedVideoPresenter_Factory.create: Model, View,
    // error handler, adapter, list.
    this.suggestedVideoPresenterProvider =
        DoubleCheck.provider(
            SuggestedVideoPresenter_Factory.create(
                provideSuggestedVideoModelProvider,
                provideSuggestedVideoViewProvider,
                rxErrorHandlerProvider,
                provideSuggestedVideoAdapterProvider,
                provideSuggestedVideoListProvider));
  }

  @Override
  public void inject(SuggestedVideoFragment fragment) {
    injectSuggestedVideoFragment(fragment);
  }

  private SuggestedVideoFragment injectSuggestedVideoFragment(SuggestedVideoFragment instance) {
    // The presenter field lives on the lazy-fragment base, so that base's injector sets it.
    LazyFragment_MembersInjector.injectMPresenter(instance, suggestedVideoPresenterProvider.get());
    // These providers are memoized, so the adapter and list set here are the very objects the
    // presenter factory draws from.
    SuggestedVideoFragment_MembersInjector.injectShortVideoAdapter(
        instance, provideSuggestedVideoAdapterProvider.get());
    SuggestedVideoFragment_MembersInjector.injectFeedsList(
        instance, provideSuggestedVideoListProvider.get());
    return instance;
  }

  public static final class Builder {
    private SuggestedVideoModule suggestedVideoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws an IllegalStateException naming the first missing input, so no provider is ever built
     * from a null module or AppComponent.
     */
    public SuggestedVideoComponent build() {
      if (suggestedVideoModule == null) {
        throw new IllegalStateException(SuggestedVideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSuggestedVideoComponent(this);
    }

    /**
     * Null fails at once with a NullPointerException; a repeated call replaces the previous
     * module.
     */
    public Builder suggestedVideoModule(SuggestedVideoModule suggestedVideoModule) {
      this.suggestedVideoModule = Preconditions.checkNotNull(suggestedVideoModule);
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
      // Throws a NullPointerException with this message on any call where AppComponent returns
      // null, since nothing here caches the result.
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
      // Same per-call null guard for the error handler given to the presenter factory.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
