/*
 * Sets up the liked page of a personal home page, a PersonalHomeLikeFragment. The app component's
 * repository manager feeds a cached model. The module supplies the model, view and List<Feeds>
 * bindings, plus an adapter made from the list provider, and all four go into the presenter.
 * Nothing else is taken from the app component: no error handler is asked for. inject sets only
 * the presenter and the adapter on the fragment, after Builder has been given both the module and
 * the app component.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.teacher.di.module.PersonalHomeLikeModule;
import com.eldatia.teacher.di.module.PersonalHomeLikeModule_ProvidePersonalHomeLikeAdapterFactory;
import com.eldatia.teacher.di.module.PersonalHomeLikeModule_ProvidePersonalHomeLikeListFactory;
import com.eldatia.teacher.di.module.PersonalHomeLikeModule_ProvidePersonalHomeLikeModelFactory;
import com.eldatia.teacher.di.module.PersonalHomeLikeModule_ProvidePersonalHomeLikeViewFactory;
import com.eldatia.teacher.mvp.contract.PersonalHomeLikeContract;
import com.eldatia.teacher.mvp.model.PersonalHomeLikeModel;
import com.eldatia.teacher.mvp.model.PersonalHomeLikeModel_Factory;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.presenter.PersonalHomeLikePresenter;
import com.eldatia.teacher.mvp.presenter.PersonalHomeLikePresenter_Factory;
import com.eldatia.teacher.mvp.ui.adapter.PersonalHomeLikeAdapter;
import com.eldatia.teacher.mvp.ui.fragment.PersonalHomeLikeFragment;
import com.eldatia.teacher.mvp.ui.fragment.PersonalHomeLikeFragment_MembersInjector;
import com.eldatia.teacher.mvp.ui.fragment.base.HeaderViewPagerFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Dagger-style component for the liked page of a personal home page. Every binding is wrapped in
 * DoubleCheck, so each provider yields one shared instance for the life of this component.
 */
public final class DaggerPersonalHomeLikeComponent implements PersonalHomeLikeComponent {
  private Provider<PersonalHomeLikeAdapter> providePersonalHomeLikeAdapterProvider;

  private Provider<PersonalHomeLikeContract.Model> providePersonalHomeLikeModelProvider;

  private Provider<PersonalHomeLikeContract.View> providePersonalHomeLikeViewProvider;

  /**
   * A cached list whose provider goes to both the adapter factory and the presenter factory.
   * Unlike the adapter, it is never injected into the fragment.
   */
  private Provider<List<Feeds>> providePersonalHomeLikeListProvider;

  private Provider<PersonalHomeLikePresenter> personalHomeLikePresenterProvider;

  private Provider<PersonalHomeLikeModel> personalHomeLikeModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerPersonalHomeLikeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creation order follows dependencies: the list before the adapter, and the model, view, adapter
   * and list bindings before the presenter. Nothing is built here yet, because
   * DoubleCheck.provider only wraps the factories.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.personalHomeLikeModelProvider =
        DoubleCheck.provider(
            PersonalHomeLikeModel_Factory.create(repositoryManagerProvider));
    this.providePersonalHomeLikeModelProvider =
        DoubleCheck.provider(
            PersonalHomeLikeModule_ProvidePersonalHomeLikeModelFactory.create(
                builder.personalHomeLikeModule, personalHomeLikeModelProvider));
    this.providePersonalHomeLikeViewProvider =
        DoubleCheck.provider(
            PersonalHomeLikeModule_ProvidePersonalHomeLikeViewFactory.create(
                builder.personalHomeLikeModule));
    this.providePersonalHomeLikeListProvider =
        DoubleCheck.provider(
            PersonalHomeLikeModule_ProvidePersonalHomeLikeListFactory.create(
                builder.personalHomeLikeModule));
    this.providePersonalHomeLikeAdapterProvider =
        DoubleCheck.provider(
            PersonalHomeLikeModule_ProvidePersonalHomeLikeAdapterFactory.create(
                builder.personalHomeLikeModule, providePersonalHomeLikeListProvider));
    // The presenter takes model, view, adapter and list, with no RxErrorHandler among its inputs.
    this.personalHomeLikePresenterProvider =
        DoubleCheck.provider(
            PersonalHomeLikePresenter_Factory.create(
                providePersonalHomeLikeModelProvider,
                providePersonalHomeLikeViewProvider,
                providePersonalHomeLikeAdapterProvider,
                providePersonalHomeLikeListProvider));
  }

  @Override
  public void inject(PersonalHomeLikeFragment fragment) {
    injectPersonalHomeLikeFragment(fragment);
  }

  /**
   * The presenter is set through the HeaderViewPagerFragment injector, followed by the cached
   * adapter. Injecting another fragment through the same component gives it the same two
   * instances.
   */
  private PersonalHomeLikeFragment injectPersonalHomeLikeFragment(PersonalHomeLikeFragment instance) {
    HeaderViewPagerFragment_MembersInjector.injectMPresenter(instance, personalHomeLikePresenterProvider.get());
    PersonalHomeLikeFragment_MembersInjector.injectPersonalHomeLikeAdapter(
        instance, providePersonalHomeLikeAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersonalHomeLikeModule personalHomeLikeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the app component, and either one missing gives an
     * IllegalStateException with its canonical name. Each call makes a separate component whose
     * cached objects are not shared with those of earlier calls.
     */
    public PersonalHomeLikeComponent build() {
      if (personalHomeLikeModule == null) {
        throw new IllegalStateException(PersonalHomeLikeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalHomeLikeComponent(this);
    }

    /**
     * Null fails at once with a NullPointerException. A later call replaces the module.
     */
    public Builder personalHomeLikeModule(PersonalHomeLikeModule personalHomeLikeModule) {
      this.personalHomeLikeModule = Preconditions.checkNotNull(personalHomeLikeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The only bridge to the app component in this component. Each get() calls repositoryManager()
   * anew and turns a null result into a NullPointerException with the message shown.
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
}
