/*
 * Sets up the posts page of a personal home page, a PersonalHomeDynamicallyFragment. initialize
 * links the app component's repository manager and error handler into the model and the module's
 * model, view and list bindings. It then adds an adapter factory that receives the list provider,
 * and finally the presenter. inject sets the presenter through the HeaderViewPagerFragment
 * injector, and the adapter and the Feeds list through the fragment's own injector. The list
 * provider is cached and passed to both the adapter and presenter factories, so every consumer
 * asks one provider for the same List<Feeds> instance. The component must be made through Builder
 * with both inputs set.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.teacher.di.module.PersonalHomeDynamicallyModule;
import com.eldatia.teacher.di.module.PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyAdapterFactory;
import com.eldatia.teacher.di.module.PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyListFactory;
import com.eldatia.teacher.di.module.PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyModelFactory;
import com.eldatia.teacher.di.module.PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyViewFactory;
import com.eldatia.teacher.mvp.contract.PersonalHomeDynamicallyContract;
import com.eldatia.teacher.mvp.model.PersonalHomeDynamicallyModel;
import com.eldatia.teacher.mvp.model.PersonalHomeDynamicallyModel_Factory;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.presenter.PersonalHomeDynamicallyPresenter;
import com.eldatia.teacher.mvp.presenter.PersonalHomeDynamicallyPresenter_Factory;
import com.eldatia.teacher.mvp.ui.adapter.PersonalHomeDynamicallyAdapter;
import com.eldatia.teacher.mvp.ui.fragment.PersonalHomeDynamicallyFragment;
import com.eldatia.teacher.mvp.ui.fragment.PersonalHomeDynamicallyFragment_MembersInjector;
import com.eldatia.teacher.mvp.ui.fragment.base.HeaderViewPagerFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component for the posts page of a personal home page. Every binding is wrapped in
 * DoubleCheck, so each provider yields one shared instance for the life of this component.
 */
public final class DaggerPersonalHomeDynamicallyComponent implements PersonalHomeDynamicallyComponent {
  /**
   * Created from the list provider, so its factory receives the cached list rather than one of its
   * own.
   */
  private Provider<PersonalHomeDynamicallyAdapter> providePersonalHomeDynamicallyAdapterProvider;

  private Provider<PersonalHomeDynamicallyContract.Model> providePersonalHomeDynamicallyModelProvider;

  private Provider<PersonalHomeDynamicallyContract.View> providePersonalHomeDynamicallyViewProvider;

  /**
   * One cached List<Feeds> per component instance. The fragment is injected with it, and the
   * adapter and presenter factories both receive this provider.
   */
  private Provider<List<Feeds>> providePersonalHomeDynamicallyListProvider;

  private Provider<PersonalHomeDynamicallyPresenter> personalHomeDynamicallyPresenterProvider;

  private Provider<PersonalHomeDynamicallyModel> personalHomeDynamicallyModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private DaggerPersonalHomeDynamicallyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The error handler provider is created early, but it is unwrapped and only passed on, so its
   * position has no effect. The list must exist before the adapter, and both must exist before the
   * presenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.personalHomeDynamicallyModelProvider =
        DoubleCheck.provider(
            PersonalHomeDynamicallyModel_Factory.create(repositoryManagerProvider));
    this.providePersonalHomeDynamicallyModelProvider =
        DoubleCheck.provider(
            PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyModelFactory.create(
                builder.personalHomeDynamicallyModule, personalHomeDynamicallyModelProvider));
    this.providePersonalHomeDynamicallyViewProvider =
        DoubleCheck.provider(
            PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyViewFactory.create(
                builder.personalHomeDynamicallyModule));
    this.providePersonalHomeDynamicallyListProvider =
        DoubleCheck.provider(
            PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyListFactory.create(
                builder.personalHomeDynamicallyModule));
    this.providePersonalHomeDynamicallyAdapterProvider =
        DoubleCheck.provider(
            PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyAdapterFactory.create(
                builder.personalHomeDynamicallyModule, providePersonalHomeDynamicallyListProvider));
    // Arguments run model, view, error handler, adapter, list. Swapping the adapter and list
    // providers would not compile, because their Provider types differ.
    this.personalHomeDynamicallyPresenterProvider =
        DoubleCheck.provider(
            PersonalHomeDynamicallyPresenter_Factory.create(
                providePersonalHomeDynamicallyModelProvider,
                providePersonalHomeDynamicallyViewProvider,
                rxErrorHandlerProvider,
                providePersonalHomeDynamicallyAdapterProvider,
                providePersonalHomeDynamicallyListProvider));
  }

  @Override
  public void inject(PersonalHomeDynamicallyFragment fragment) {
    injectPersonalHomeDynamicallyFragment(fragment);
  }

  /**
   * The presenter goes into the field declared on HeaderViewPagerFragment, then the adapter and
   * the list go into the fragment's own fields. All three come from cached providers, so a second
   * fragment injected by the same component gets the identical objects.
   */
  private PersonalHomeDynamicallyFragment injectPersonalHomeDynamicallyFragment(PersonalHomeDynamicallyFragment instance) {
    HeaderViewPagerFragment_MembersInjector.injectMPresenter(instance, personalHomeDynamicallyPresenterProvider.get());
    PersonalHomeDynamicallyFragment_MembersInjector.injectPersonalHomeDynamicallyAdapter(
        instance, providePersonalHomeDynamicallyAdapterProvider.get());
    PersonalHomeDynamicallyFragment_MembersInjector.injectFeedsList(
        instance, providePersonalHomeDynamicallyListProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersonalHomeDynamicallyModule personalHomeDynamicallyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, with the module checked before
     * the app component. Each successful call returns a new component with its own cached list,
     * adapter and presenter.
     */
    public PersonalHomeDynamicallyComponent build() {
      if (personalHomeDynamicallyModule == null) {
        throw new IllegalStateException(PersonalHomeDynamicallyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalHomeDynamicallyComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException. A repeat call overwrites the module.
     */
    public Builder personalHomeDynamicallyModule(PersonalHomeDynamicallyModule personalHomeDynamicallyModule) {
      this.personalHomeDynamicallyModule = Preconditions.checkNotNull(personalHomeDynamicallyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Uncached: each get() calls appComponent.repositoryManager() and turns a null result into a
   * NullPointerException with the message shown.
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
   * Same uncached bridge for rxErrorHandler(). Its only user here is the presenter factory.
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
