/*
 * Dagger members injector for MerchantDetailActivity: it holds a presenter provider and, on each
 * injectMembers call, asks the provider for a presenter and stores it in the activity's mPresenter
 * through the base-class injector.
 */
package com.example.shenzhen_world.mvp.view.activity;

import com.example.shenzhen_world.mvp.presenter.MerchantDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantDetailActivity_MembersInjector implements MembersInjector<MerchantDetailActivity> {
  private final Provider<MerchantDetailPresenter> mPresenterProvider;

  public MerchantDetailActivity_MembersInjector(Provider<MerchantDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MerchantDetailActivity> create(
      Provider<MerchantDetailPresenter> mPresenterProvider) {
    return new MerchantDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MerchantDetailActivity instance) {
    // Whether the presenter is new on each call depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
