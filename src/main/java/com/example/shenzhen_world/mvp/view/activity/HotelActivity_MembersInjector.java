/*
 * Supplies a HotelActivity with its HotelPresenter. The Provider passed to the constructor or to
 * create is kept, and each injectMembers call asks it for a presenter and passes that object, with
 * the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.example.shenzhen_world.mvp.view.activity;

import com.example.shenzhen_world.mvp.presenter.HotelPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelActivity_MembersInjector implements MembersInjector<HotelActivity> {
  private final Provider<HotelPresenter> mPresenterProvider;

  public HotelActivity_MembersInjector(Provider<HotelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HotelActivity> create(
      Provider<HotelPresenter> mPresenterProvider) {
    return new HotelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HotelActivity instance) {
    // get() is called on every injection, so whether two activities share one presenter depends on
    // the scope of the Provider that was supplied.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
