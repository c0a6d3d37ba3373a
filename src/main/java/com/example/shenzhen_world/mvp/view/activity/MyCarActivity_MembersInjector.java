/*
 * Supplies MyCarActivity with its presenter. The constructor or the static create factory keeps a
 * provider of MyCarPresenter. Each injectMembers call takes a presenter from that provider and
 * passes it to BaseActivity_MembersInjector.injectMPresenter together with the activity.
 */
package com.example.shenzhen_world.mvp.view.activity;

import com.example.shenzhen_world.mvp.presenter.MyCarPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCarActivity_MembersInjector implements MembersInjector<MyCarActivity> {
  private final Provider<MyCarPresenter> mPresenterProvider;

  public MyCarActivity_MembersInjector(Provider<MyCarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCarActivity> create(
      Provider<MyCarPresenter> mPresenterProvider) {
    return new MyCarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCarActivity instance) {
    // A provider lookup happens on every injection, so its scoping decides whether the same
    // presenter instance is reused.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
