/*
 * Sets the presenter on an AnnouncementActivity. It holds a provider, and each injectMembers call
 * takes a presenter from that provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the activity's mPresenter.
 */
package com.example.shenzhen_world.mvp.view.activity;

import com.example.shenzhen_world.mvp.presenter.AnnouncementPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementActivity_MembersInjector implements MembersInjector<AnnouncementActivity> {
  private final Provider<AnnouncementPresenter> mPresenterProvider;

  public AnnouncementActivity_MembersInjector(Provider<AnnouncementPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<AnnouncementActivity> create(
      Provider<AnnouncementPresenter> mPresenterProvider) {
    return new AnnouncementActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnnouncementActivity instance) {
    // Gets a presenter from the provider on every call, so injecting twice may give a different
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
