/*
 * Dagger factory for MineMsgPresenter, holding a model Provider and a rootView Provider. get()
 * asks each Provider once per call and constructs a new presenter from the results. Whether
 * presenters end up sharing a model or view therefore depends on those Providers. create makes the
 * factory from the two Providers, and newInstance builds a presenter directly from given objects.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.MineMsgContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineMsgPresenter_Factory implements Factory<MineMsgPresenter> {
  private final Provider<MineMsgContract.MineMsgModel> modelProvider;

  private final Provider<MineMsgContract.MineMsgView> rootViewProvider;

  public MineMsgPresenter_Factory(
      Provider<MineMsgContract.MineMsgModel> modelProvider,
      Provider<MineMsgContract.MineMsgView> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MineMsgPresenter get() {
    // The model is fetched first and the view second, in the constructor's parameter order.
    return new MineMsgPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static MineMsgPresenter_Factory create(
      Provider<MineMsgContract.MineMsgModel> modelProvider,
      Provider<MineMsgContract.MineMsgView> rootViewProvider) {
    return new MineMsgPresenter_Factory(modelProvider, rootViewProvider);
  }

  /** Proxies {@link MineMsgPresenter#MineMsgPresenter(MineMsgContract.MineMsgModel, MineMsgContract.MineMsgView)}. */
  public static MineMsgPresenter newInstance(
      MineMsgContract.MineMsgModel model, MineMsgContract.MineMsgView rootView) {
    return new MineMsgPresenter(model, rootView);
  }
}
