package com.eldatia.teacher.mvp.ui.fragment.base;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

/**
 * Dagger members injector of HeaderViewPagerFragment: the presenter field is MVPArms' BaseFragment's.
 */
public final class HeaderViewPagerFragment_MembersInjector {
  /**
   * Adds nothing of its own; the presenter field belongs to BaseFragment, so injection goes to its
   * injector.
   */
  public static <P extends IPresenter> void injectMPresenter(HeaderViewPagerFragment<P> instance, P mPresenter) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenter);
  }
}
