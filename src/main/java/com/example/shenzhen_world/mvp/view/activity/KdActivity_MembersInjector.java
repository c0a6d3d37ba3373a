/*
 * Injects a KdPresenter into a KdActivity by asking the stored provider for one on each
 * injectMembers call and passing it to the base activity's injection helper.
 */
package com.example.shenzhen_world.mvp.view.activity;

import com.example.shenzhen_world.mvp.presenter.KdPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KdActivity_MembersInjector implements MembersInjector<KdActivity> {
  private final Provider<KdPresenter> mPresenterProvider;

  public KdActivity_MembersInjector(Provider<KdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KdActivity> create(Provider<KdPresenter> mPresenterProvider) {
    return new KdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KdActivity instance) {
    // Whether activities share one presenter depends on the provider's scoping.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
