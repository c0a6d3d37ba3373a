/*
 * Supplies MineMsgActivity with its presenter. The constructor or the static create factory stores
 * a provider of MineMsgPresenter. Each injectMembers call asks that provider for a presenter and
 * passes it to BaseActivity_MembersInjector.injectMPresenter together with the activity.
 */
package com.example.shenzhen_world.mvp.view.activity;

import com.example.shenzhen_world.mvp.presenter.MineMsgPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineMsgActivity_MembersInjector implements MembersInjector<MineMsgActivity> {
  private final Provider<MineMsgPresenter> mPresenterProvider;

  public MineMsgActivity_MembersInjector(Provider<MineMsgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineMsgActivity> create(
      Provider<MineMsgPresenter> mPresenterProvider) {
    return new MineMsgActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineMsgActivity instance) {
    // The provider is asked again on every injection, so the provider's own scoping decides
    // whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
