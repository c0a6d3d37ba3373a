/*
 * Dagger factory for MerchantDetailPresenter. It stores a model Provider and a view Provider, and
 * on each get() it draws one instance from each and constructs a new presenter in constructor
 * order, model then view. create wraps the two Providers into a factory. newInstance skips the
 * Providers and builds the presenter from a model and view passed in directly, which suits callers
 * that already hold both objects.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.MerchantDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantDetailPresenter_Factory implements Factory<MerchantDetailPresenter> {
  private final Provider<MerchantDetailContract.MerchantDetailModel> modelProvider;

  private final Provider<MerchantDetailContract.MerchantDetailView> viewProvider;

  public MerchantDetailPresenter_Factory(
      Provider<MerchantDetailContract.MerchantDetailModel> modelProvider,
      Provider<MerchantDetailContract.MerchantDetailView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MerchantDetailPresenter get() {
    // A fresh presenter is built on every call, since nothing here caches the result.
    return new MerchantDetailPresenter(modelProvider.get(), viewProvider.get());
  }

  public static MerchantDetailPresenter_Factory create(
      Provider<MerchantDetailContract.MerchantDetailModel> modelProvider,
      Provider<MerchantDetailContract.MerchantDetailView> viewProvider) {
    return new MerchantDetailPresenter_Factory(modelProvider, viewProvider);
  }

  /**
   * Proxies {@link MerchantDetailPresenter#MerchantDetailPresenter(MerchantDetailContract.MerchantDetailModel,
   * MerchantDetailContract.MerchantDetailView)}.
   */
  public static MerchantDetailPresenter newInstance(
      MerchantDetailContract.MerchantDetailModel model,
      MerchantDetailContract.MerchantDetailView merchantDetailView) {
    return new MerchantDetailPresenter(model, merchantDetailView);
  }
}
