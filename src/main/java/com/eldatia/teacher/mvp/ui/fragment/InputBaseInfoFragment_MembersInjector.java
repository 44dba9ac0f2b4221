/*
 * Injects the profile fragment's two dependencies, each taken fresh from its Provider at injection
 * time: the presenter goes through BaseFragment_MembersInjector, and the error handler goes
 * straight into mRrrorHandler.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.eldatia.teacher.mvp.presenter.CompleteInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InputBaseInfoFragment_MembersInjector implements MembersInjector<InputBaseInfoFragment> {
  private final Provider<CompleteInfoPresenter> mPresenterProvider;

  private final Provider<RxErrorHandler> mRrrorHandlerProvider;

  public InputBaseInfoFragment_MembersInjector(
      Provider<CompleteInfoPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mRrrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRrrorHandlerProvider = mRrrorHandlerProvider;
  }

  public static MembersInjector<InputBaseInfoFragment> create(
      Provider<CompleteInfoPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mRrrorHandlerProvider) {
    return new InputBaseInfoFragment_MembersInjector(mPresenterProvider, mRrrorHandlerProvider);
  }

  @Override
  public void injectMembers(InputBaseInfoFragment instance) {
    // The presenter is set first through the base class, then the handler; both must be in place
    // before initData subscribes with mRrrorHandler.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRrrorHandler(instance, mRrrorHandlerProvider.get());
  }

  /**
   * Static, so the field can be set without an instance of this class; it writes the
   * package-visible field directly.
   */
  public static void injectMRrrorHandler(InputBaseInfoFragment instance,
      RxErrorHandler mRrrorHandler) {
    instance.mRrrorHandler = mRrrorHandler;
  }
}
