/*
 * Injects FlowerActivity's presenter. Each injectMembers call takes a presenter from the provider
 * and stores it in the base activity's presenter field through BaseActivity_MembersInjector. The
 * create method just wraps the provider, so DaggerFlowerComponent can build this injector and call
 * it from inject.
 */
package com.example.shenzhen_world.mvp.view.activity;

import com.example.shenzhen_world.mvp.presenter.FlowerPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class FlowerActivity_MembersInjector implements MembersInjector<FlowerActivity> {
  private final Provider<FlowerPresenter> mPresenterProvider;

  public FlowerActivity_MembersInjector(Provider<FlowerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FlowerActivity> create(Provider<FlowerPresenter> mPresenterProvider) {
    return new FlowerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FlowerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
