/*
 * Builds StopCarPresenter instances for Dagger. get pulls a model and a view from the providers
 * when called and constructs a new presenter every time. create packages the providers, and
 * newInstance constructs from ready values. Because the presenter's constructor is
 * package-private, this factory must stay in the same package.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.StopCarContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopCarPresenter_Factory implements Factory<StopCarPresenter> {
  private final Provider<StopCarContract.StopCarModel> modelProvider;

  private final Provider<StopCarContract.StopCarView> viewProvider;

  public StopCarPresenter_Factory(
      Provider<StopCarContract.StopCarModel> modelProvider,
      Provider<StopCarContract.StopCarView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public StopCarPresenter get() {
    // This works only because the factory shares the presenter's package; moving either class
    // breaks this call.
    return new StopCarPresenter(modelProvider.get(), viewProvider.get());
  }

  public static StopCarPresenter_Factory create(
      Provider<StopCarContract.StopCarModel> modelProvider,
      Provider<StopCarContract.StopCarView> viewProvider) {
    return new StopCarPresenter_Factory(modelProvider, viewProvider);
  }

  public static StopCarPresenter newInstance(
      StopCarContract.StopCarModel model, StopCarContract.StopCarView rootView) {
    // Goes through the same package-private constructor, without any provider lookup.
    return new StopCarPresenter(model, rootView);
  }
}
