/*
 * Hands MessageFragment its presenter. create wraps a Provider, and each injectMembers call takes
 * one MessagePresenter from it and stores it on the fragment through the base fragment's injector.
 */
package com.example.shenzhen_world.mvp.view.fragment;

import com.example.shenzhen_world.mvp.presenter.MessagePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 使用 Dagger 将 {@link MessagePresenter} 注入给 {@link MessageFragment}
 */
@SuppressWarnings("all")
public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public MessageFragment_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new MessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
      // The provider is asked again on every call, so whether fragments share a presenter depends
      // on the provider's scope.
      BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
