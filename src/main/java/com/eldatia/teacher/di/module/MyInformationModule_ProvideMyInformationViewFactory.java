/*
 * Hands the view stored in a MyInformationModule to the injection graph as
 * MyInformationContract.View. get and the static proxy both call provideMyInformationView and pass
 * the result through a null check.
 */
package com.eldatia.teacher.di.module;

import com.eldatia.teacher.mvp.contract.MyInformationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyInformationModule_ProvideMyInformationViewFactory
    implements Factory<MyInformationContract.View> {
  private final MyInformationModule module;

  public MyInformationModule_ProvideMyInformationViewFactory(MyInformationModule module) {
    this.module = module;
  }

  @Override
  public MyInformationContract.View get() {
    // If the module was constructed with a null view, this throws NullPointerException at
    // injection time instead of giving the presenter null.
    return Preconditions.checkNotNull(
        module.provideMyInformationView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyInformationModule_ProvideMyInformationViewFactory create(
      MyInformationModule module) {
    return new MyInformationModule_ProvideMyInformationViewFactory(module);
  }

  public static MyInformationContract.View proxyProvideMyInformationView(
      MyInformationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMyInformationView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
