package com.example.shenzhen_world.mvp.view.activity;

import com.example.shenzhen_world.mvp.presenter.NewsPersenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  private final Provider<NewsPersenter> mPresenterProvider;

  public NewsActivity_MembersInjector(Provider<NewsPersenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsActivity> create(Provider<NewsPersenter> mPresenterProvider) {
    return new NewsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsActivity instance) {
    // Asks the provider for a presenter on each injection and passes it to the base activity
    // injector, which assigns it to mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
