/*
 * Supplies MainTabActivity with its presenter. create wraps a presenter provider, and each
 * injectMembers call takes one presenter from that provider and passes it to the base activity's
 * injector to store as mPresenter.
 */
package com.eldatia.teacher.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.teacher.mvp.presenter.MainTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainTabActivity_MembersInjector implements MembersInjector<MainTabActivity>
{
	private final Provider<MainTabPresenter> mPresenterProvider;

	public MainTabActivity_MembersInjector(Provider<MainTabPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<MainTabActivity> create(Provider<MainTabPresenter> mPresenterProvider) {
		return new MainTabActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(MainTabActivity instance) {
		BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	}
}
