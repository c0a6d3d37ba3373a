/*
 * Dagger members injector for HomePageFragment. create wraps a provider, and injectMembers takes a
 * HomePagePresenter from it and sets it as the fragment's presenter through BaseFragment's
 * injector.
 */
package com.example.shenzhen_world.mvp.view.fragment;

import com.example.shenzhen_world.mvp.presenter.HomePagePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
  private final Provider<HomePagePresenter> mPresenterProvider;

  public HomePageFragment_MembersInjector(Provider<HomePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomePageFragment> create(
      Provider<HomePagePresenter> mPresenterProvider) {
    return new HomePageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomePageFragment instance) {
    // The provider is asked again on each injection, so whether fragments share one presenter
    // depends on how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
