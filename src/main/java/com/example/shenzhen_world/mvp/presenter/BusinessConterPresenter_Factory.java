/*
 * Produces BusinessConterPresenter objects for Dagger. The factory keeps a model provider and a
 * view provider and asks both each time get runs, so every call yields a new presenter. The static
 * create only wraps providers. The static newInstance takes an existing model and view and
 * bypasses the providers.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.BusinessCenterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessConterPresenter_Factory implements Factory<BusinessConterPresenter> {
  private final Provider<BusinessCenterContract.BusinessCenterModel> modelProvider;

  private final Provider<BusinessCenterContract.BusinessCenterView> rootViewProvider;

  public BusinessConterPresenter_Factory(
      Provider<BusinessCenterContract.BusinessCenterModel> modelProvider,
      Provider<BusinessCenterContract.BusinessCenterView> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BusinessConterPresenter get() {
    // Every call constructs a separate presenter from whatever the two providers return at that
    // moment.
    return new BusinessConterPresenter(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Nothing is resolved here; the providers are only stored until get is called.
   */
  public static BusinessConterPresenter_Factory create(
      Provider<BusinessCenterContract.BusinessCenterModel> modelProvider,
      Provider<BusinessCenterContract.BusinessCenterView> rootViewProvider) {
    return new BusinessConterPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static BusinessConterPresenter newInstance(
      BusinessCenterContract.BusinessCenterModel model,
      BusinessCenterContract.BusinessCenterView rootView) {
    return new BusinessConterPresenter(model, rootView);
  }
}
