/*
 * Gives Dagger a way to build FlowerPresenter from a model provider and a view provider. get
 * resolves both providers and constructs a new presenter each time. create stores the providers in
 * a new factory, and newInstance constructs from objects directly.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.FlowerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowerPresenter_Factory implements Factory<FlowerPresenter> {
  private final Provider<FlowerContract.FlowerModel> modelProvider;

  private final Provider<FlowerContract.FlowerView> viewProvider;

  public FlowerPresenter_Factory(Provider<FlowerContract.FlowerModel> modelProvider,
      Provider<FlowerContract.FlowerView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public FlowerPresenter get() {
    // No instance is cached; scoping is not handled inside this class.
    return new FlowerPresenter(modelProvider.get(), viewProvider.get());
  }

  public static FlowerPresenter_Factory create(Provider<FlowerContract.FlowerModel> modelProvider,
      Provider<FlowerContract.FlowerView> viewProvider) {
    return new FlowerPresenter_Factory(modelProvider, viewProvider);
  }

  /**
   * Takes the model and view as objects, with no provider lookup.
   */
  public static FlowerPresenter newInstance(FlowerContract.FlowerModel model,
      FlowerContract.FlowerView view) {
    return new FlowerPresenter(model, view);
  }
}
