/*
 * Builds the object graph for the fragment that shows user results of a short video search. It
 * joins a presenter, an adapter and a list of ShortVideoSearchUser. All three come from memoized
 * providers, so the fragment, the presenter factory and the adapter factory share one list and one
 * adapter. Unlike the other screens, the presenter takes no RxErrorHandler; it receives the
 * contract Model, the module's View, the adapter and the list. inject fills the fragment's
 * mPresenter through LazyFragment_MembersInjector, and fills userAdapter and userList through the
 * fragment's own injector.
 */
package com.eldatia.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.eldatia.teacher.di.module.ShortVideoSearchFinishUserModule;
import com.eldatia.teacher.di.module.ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserAdapterFactory;
import com.eldatia.teacher.di.module.ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserListFactory;
import com.eldatia.teacher.di.module.ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserModelFactory;
import com.eldatia.teacher.di.module.ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserViewFactory;
import com.eldatia.teacher.mvp.contract.ShortVideoSearchFinishUserContract;
import com.eldatia.teacher.mvp.model.ShortVideoSearchFinishUserModel;
import com.eldatia.teacher.mvp.model.ShortVideoSearchFinishUserModel_Factory;
import com.eldatia.teacher.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.teacher.mvp.presenter.ShortVideoSearchFinishUserPresenter;
import com.eldatia.teacher.mvp.presenter.ShortVideoSearchFinishUserPresenter_Factory;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoSearchFinishUserAdapter;
import com.eldatia.teacher.mvp.ui.fragment.ShortVideoSearchFinishUserFragment;
import com.eldatia.teacher.mvp.ui.fragment.ShortVideoSearchFinishUserFragment_MembersInjector;
import com.eldatia.teacher.mvp.ui.fragment.base.LazyFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Dagger-style component for the user search results page. Every binding is wrapped in
 * DoubleCheck, so each provider yields one shared instance for the life of this component.
 */
public final class DaggerShortVideoSearchFinishUserComponent implements ShortVideoSearchFinishUserComponent {
  /**
   * Memoized; the adapter set on the fragment is the one the presenter factory is given.
   */
  private Provider<ShortVideoSearchFinishUserAdapter> provideShortVideoSearchFinishUserAdapterProvider;

  private Provider<ShortVideoSearchFinishUserContract.Model> provideShortVideoSearchFinishUserModelProvider;

  private Provider<ShortVideoSearchFinishUserContract.View> provideShortVideoSearchFinishUserViewProvider;

  /**
   * One list instance per component; it is shared by the adapter factory, the presenter factory
   * and the fragment's userList field.
   */
  private Provider<List<ShortVideoSearchUser>> provideShortVideoSearchFinishUserListProvider;

  private Provider<ShortVideoSearchFinishUserPresenter> shortVideoSearchFinishUserPresenterProvider;

  private Provider<ShortVideoSearchFinishUserModel> shortVideoSearchFinishUserModelProvider;

  /**
   * The only AppComponent bridge here, because nothing in this graph needs the error handler.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Private; Builder.build has verified both inputs before this runs.
   */
  private DaggerShortVideoSearchFinishUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assignment order follows dependencies because each create call captures the current field
    // value; a provider read before its assignment would be captured as null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Concrete model built over the repository manager and then exposed as the contract Model by
    // the module.
    this.shortVideoSearchFinishUserModelProvider =
        DoubleCheck.provider(
            ShortVideoSearchFinishUserModel_Factory.create(repositoryManagerProvider));
    this.provideShortVideoSearchFinishUserModelProvider =
        DoubleCheck.provider(
            ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserModelFactory.create(
                builder.shortVideoSearchFinishUserModule, shortVideoSearchFinishUserModelProvider));
    this.provideShortVideoSearchFinishUserViewProvider =
        DoubleCheck.provider(
            ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserViewFactory.create(
                builder.shortVideoSearchFinishUserModule));
    // The list provider must exist before the adapter and presenter providers below, both of which
    // take it.
    this.provideShortVideoSearchFinishUserListProvider =
        DoubleCheck.provider(
            ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserListFactory.create(
                builder.shortVideoSearchFinishUserModule));
    // The adapter comes from the module and the shared list provider, so it is tied to the same
    // list the fragment receives.
    this.provideShortVideoSearchFinishUserAdapterProvider =
        DoubleCheck.provider(
            ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserAdapterFactory.create(
                builder.shortVideoSearchFinishUserModule, provideShortVideoSearchFinishUserListProvider));
    // Four positional arguments, in the order ShortVideoSearchFinishUserPresenter_Factory.create
    // expects: Model, View, adapter, list.
    this.shortVideoSearchFinishUserPresenterProvider =
        DoubleCheck.provider(
            ShortVideoSearchFinishUserPresenter_Factory.create(
                provideShortVideoSearchFinishUserModelProvider,
                provideShortVideoSearchFinishUserViewProvider,
                provideShortVideoSearchFinishUserAdapterProvider,
                provideShortVideoSearchFinishUserListProvider));
  }

  @Override
  public void inject(ShortVideoSearchFinishUserFragment fragment) {
    // Delegates to the helper, which also returns the instance it filled.
    injectShortVideoSearchFinishUserFragment(fragment);
  }

  private ShortVideoSearchFinishUserFragment injectShortVideoSearchFinishUserFragment(ShortVideoSearchFinishUserFragment instance) {
    // The fragment's presenter field is declared on the lazy-fragment base, so its injector is
    // used rather than an activity one.
    LazyFragment_MembersInjector.injectMPresenter(instance, shortVideoSearchFinishUserPresenterProvider.get());
    // Memoized providers make these two values the same adapter and list the presenter factory
    // uses, whatever order the calls run in.
    ShortVideoSearchFinishUserFragment_MembersInjector.injectUserAdapter(
        instance, provideShortVideoSearchFinishUserAdapterProvider.get());
    ShortVideoSearchFinishUserFragment_MembersInjector.injectUserList(
        instance, provideShortVideoSearchFinishUserListProvider.get());
    return instance;
  }

  public static final class Builder {
    private ShortVideoSearchFinishUserModule shortVideoSearchFinishUserModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming the first missing input, before any provider is
     * created.
     */
    public ShortVideoSearchFinishUserComponent build() {
      if (shortVideoSearchFinishUserModule == null) {
        throw new IllegalStateException(ShortVideoSearchFinishUserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShortVideoSearchFinishUserComponent(this);
    }

    /**
     * Null is rejected at once with a NullPointerException; a second call replaces the stored
     * module.
     */
    public Builder shortVideoSearchFinishUserModule(ShortVideoSearchFinishUserModule shortVideoSearchFinishUserModule) {
      this.shortVideoSearchFinishUserModule = Preconditions.checkNotNull(shortVideoSearchFinishUserModule);
      return this;
    }

    /**
     * Same eager null rejection for AppComponent.
     */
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
      // Checked on every call: a null from AppComponent raises a NullPointerException with this
      // message rather than reaching the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
