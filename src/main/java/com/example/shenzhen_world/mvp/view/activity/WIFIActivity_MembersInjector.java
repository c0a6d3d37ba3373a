/*
 * Injects WIFIActivity's presenter by taking one instance from the provider and setting it on the
 * base activity's presenter field. create is a static shortcut for the constructor.
 */
package com.example.shenzhen_world.mvp.view.activity;

import com.example.shenzhen_world.mvp.presenter.WifiPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WIFIActivity_MembersInjector implements MembersInjector<WIFIActivity> {
    private final Provider<WifiPresenter> mPresenterProvider;

    public WIFIActivity_MembersInjector(Provider<WifiPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WIFIActivity> create(Provider<WifiPresenter> mPresenterProvider) {
        return new WIFIActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WIFIActivity instance) {
        // The provider is asked on each call, so its scoping decides whether instances are shared.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
