/*
 * Injects StopCarActivity's presenter by taking one instance from the given provider and handing
 * it to the base activity's presenter field. The static create method simply wraps the
 * constructor.
 */
package com.example.shenzhen_world.mvp.view.activity;

import com.example.shenzhen_world.mvp.presenter.StopCarPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopCarActivity_MembersInjector implements MembersInjector<StopCarActivity> {
    private final Provider<StopCarPresenter> mPresenterProvider;

    public StopCarActivity_MembersInjector(Provider<StopCarPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StopCarActivity> create(Provider<StopCarPresenter> mPresenterProvider) {
        return new StopCarActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StopCarActivity instance) {
        // Each call asks the provider again, so the provider's scope decides whether the activity
        // gets a shared or a new presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
