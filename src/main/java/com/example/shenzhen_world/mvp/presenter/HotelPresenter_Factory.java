/*
 * Dagger factory for HotelPresenter. It keeps one Provider for the model and one for the view, and
 * on every get() fetches both and calls the public constructor, producing a new presenter each
 * time. create builds the factory from the two Providers. newInstance takes ready objects and
 * skips the Providers entirely.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.HotelContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelPresenter_Factory implements Factory<HotelPresenter> {
  private final Provider<HotelContract.HotelModel> modelProvider;

  private final Provider<HotelContract.HotelView> viewProvider;

  public HotelPresenter_Factory(
      Provider<HotelContract.HotelModel> modelProvider,
      Provider<HotelContract.HotelView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HotelPresenter get() {
    return new HotelPresenter(modelProvider.get(), viewProvider.get());
  }

  public static HotelPresenter_Factory create(
      Provider<HotelContract.HotelModel> modelProvider,
      Provider<HotelContract.HotelView> viewProvider) {
    return new HotelPresenter_Factory(modelProvider, viewProvider);
  }

  /** Proxies {@link HotelPresenter#HotelPresenter(HotelContract.HotelModel, HotelContract.HotelView)}. */
  public static HotelPresenter newInstance(
      HotelContract.HotelModel model, HotelContract.HotelView view) {
    return new HotelPresenter(model, view);
  }
}
