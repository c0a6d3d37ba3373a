/*
 * Supplies HomePageContract.HomePageView to Dagger by reading the view held in a HomePageModule;
 * get forwards to the static providerHomePageView, and create is an alternative to the public
 * constructor.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.HomePageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePageModule_ProviderHomePageViewFactory
    implements Factory<HomePageContract.HomePageView> {
  private final HomePageModule module;

  public HomePageModule_ProviderHomePageViewFactory(HomePageModule module) {
    this.module = module;
  }

  @Override
  public HomePageContract.HomePageView get() {
    return providerHomePageView(module);
  }

  public static HomePageModule_ProviderHomePageViewFactory create(HomePageModule module) {
    return new HomePageModule_ProviderHomePageViewFactory(module);
  }

  public static HomePageContract.HomePageView providerHomePageView(HomePageModule instance) {
    // Runs on every get, but the module returns the field set in its constructor each time, so all
    // results are the same object.
    return Preconditions.checkNotNull(
        instance.providerHomePageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
