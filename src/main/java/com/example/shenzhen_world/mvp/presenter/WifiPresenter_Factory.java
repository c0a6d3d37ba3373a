/*
 * Builds WifiPresenter instances for Dagger from a model provider and a root-view provider. get
 * reads both providers each time it is called and returns a new presenter. create holds the
 * providers in a factory, and newInstance builds a presenter directly from the supplied model and
 * view.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.WifiContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiPresenter_Factory implements Factory<WifiPresenter> {
  private final Provider<WifiContract.WifiModel> modelProvider;

  private final Provider<WifiContract.WifiView> rootViewProvider;

  public WifiPresenter_Factory(
      Provider<WifiContract.WifiModel> modelProvider,
      Provider<WifiContract.WifiView> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public WifiPresenter get() {
    // A new presenter comes back on every call; any reuse is decided outside this factory.
    return new WifiPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static WifiPresenter_Factory create(
      Provider<WifiContract.WifiModel> modelProvider,
      Provider<WifiContract.WifiView> rootViewProvider) {
    return new WifiPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static WifiPresenter newInstance(
      WifiContract.WifiModel model, WifiContract.WifiView rootView) {
    // The caller passes concrete instances, so no providers are consulted.
    return new WifiPresenter(model, rootView);
  }
}
