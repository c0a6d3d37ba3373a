/*
 * Dagger factory for the HomePageModel binding. create stores the module and the model provider.
 * get resolves a HomePageModel first and then runs the static providerHomePageModel, which calls
 * the module and rejects a null result. Callers that already have a model can use the static
 * method directly.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.HomePageContract;
import com.example.shenzhen_world.mvp.model.HomePageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() pulls a HomePageModel from modelProvider before calling the module, so instance reuse
 * depends on that provider.
 */
public final class HomePageModule_ProviderHomePageModelFactory
    implements Factory<HomePageContract.HomePageModel> {
  private final HomePageModule module;

  private final Provider<HomePageModel> modelProvider;

  /**
   * Both references are stored unchecked, so a null module fails only at the first get.
   */
  public HomePageModule_ProviderHomePageModelFactory(
      HomePageModule module, Provider<HomePageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomePageContract.HomePageModel get() {
    // The provider runs before the module method, so any failure in building the model surfaces
    // here.
    return providerHomePageModel(module, modelProvider.get());
  }

  public static HomePageModule_ProviderHomePageModelFactory create(
      HomePageModule module, Provider<HomePageModel> modelProvider) {
    return new HomePageModule_ProviderHomePageModelFactory(module, modelProvider);
  }

  public static HomePageContract.HomePageModel providerHomePageModel(
      HomePageModule instance, HomePageModel model) {
    // A null from the module throws NullPointerException with this message instead of injecting
    // null.
    return Preconditions.checkNotNull(
        instance.providerHomePageModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
