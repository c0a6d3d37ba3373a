/*
 * Sets the presenter on a BusinessCenterActivity. It holds a provider, and each injectMembers call
 * takes a presenter from that provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the activity's mPresenter field.
 */
package com.example.shenzhen_world.mvp.view.activity;

import com.example.shenzhen_world.mvp.presenter.BusinessConterPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessCenterActivity_MembersInjector
    implements MembersInjector<BusinessCenterActivity> {
  private final Provider<BusinessConterPresenter> mPresenterProvider;

  public BusinessCenterActivity_MembersInjector(
      Provider<BusinessConterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<BusinessCenterActivity> create(
      Provider<BusinessConterPresenter> mPresenterProvider) {
    return new BusinessCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BusinessCenterActivity instance) {
    // Gets a presenter from the provider on every call, so the activity receives whatever instance
    // the provider gives at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
