/*
 * Builds MyCarPresenter instances for Dagger from a model provider and a view provider. get asks
 * both providers at call time and constructs a new presenter on every call. create only stores the
 * providers, and newInstance constructs directly from a ready model and view.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.MyCarContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCarPresenter_Factory implements Factory<MyCarPresenter> {
  private final Provider<MyCarContract.mCarModel> modelProvider;

  private final Provider<MyCarContract.mCarView> viewProvider;

  public MyCarPresenter_Factory(
      Provider<MyCarContract.mCarModel> modelProvider,
      Provider<MyCarContract.mCarView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyCarPresenter get() {
    // Every call yields a distinct presenter; any sharing is left to the providers and the scope
    // that wraps this factory.
    return new MyCarPresenter(modelProvider.get(), viewProvider.get());
  }

  public static MyCarPresenter_Factory create(
      Provider<MyCarContract.mCarModel> modelProvider,
      Provider<MyCarContract.mCarView> viewProvider) {
    return new MyCarPresenter_Factory(modelProvider, viewProvider);
  }

  public static MyCarPresenter newInstance(
      MyCarContract.mCarModel model, MyCarContract.mCarView rootView) {
    // Used when the model and view are already resolved, with no Provider lookup.
    return new MyCarPresenter(model, rootView);
  }
}
