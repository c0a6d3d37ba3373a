/*
 * Dagger members injector that sets a DataFragment's presenter. Each injectMembers call takes a
 * DataPresenter from the provider and passes it to BaseFragment's injector. Whether fragments
 * share one presenter depends on the provider's scope.
 */
package com.example.shenzhen_world.mvp.view.fragment;

import com.example.shenzhen_world.mvp.presenter.DataPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataFragment_MembersInjector implements MembersInjector<DataFragment> {
  private final Provider<DataPresenter> mPresenterProvider;

  public DataFragment_MembersInjector(Provider<DataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DataFragment> create(Provider<DataPresenter> mPresenterProvider) {
    return new DataFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DataFragment instance) {
    // A fresh get() on each call; this injector keeps no instance of its own.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
