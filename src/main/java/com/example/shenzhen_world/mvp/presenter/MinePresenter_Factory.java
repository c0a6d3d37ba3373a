/*
 * Builds MinePresenter instances for Dagger from a model provider and a view provider. get reads
 * both providers at the moment it is called and returns a new presenter each time. create wraps
 * the providers in a factory, and newInstance builds a presenter from values already in hand.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.MineContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<MineContract.MineModel> modelProvider;

  private final Provider<MineContract.MineView> viewProvider;

  public MinePresenter_Factory(
      Provider<MineContract.MineModel> modelProvider,
      Provider<MineContract.MineView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MinePresenter get() {
    // The providers are read here rather than in the constructor, so each get sees the provider's
    // current binding.
    return new MinePresenter(modelProvider.get(), viewProvider.get());
  }

  public static MinePresenter_Factory create(
      Provider<MineContract.MineModel> modelProvider,
      Provider<MineContract.MineView> viewProvider) {
    return new MinePresenter_Factory(modelProvider, viewProvider);
  }

  public static MinePresenter newInstance(
      MineContract.MineModel model, MineContract.MineView rootView) {
    // Skips the providers entirely; the caller supplies the model and view directly.
    return new MinePresenter(model, rootView);
  }
}
