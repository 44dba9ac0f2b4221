package com.eldatia.teacher.mvp.ui.fragment.base;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

/**
 * Dagger members injector of LazyFragment: the presenter field is MVPArms' BaseFragment's.
 */
public final class LazyFragment_MembersInjector {
  /**
   * Adds nothing of its own; injection goes to BaseFragment's injector, which owns the presenter
   * field.
   */
  public static <P extends IPresenter> void injectMPresenter(LazyFragment<P> instance, P mPresenter) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenter);
  }
}
