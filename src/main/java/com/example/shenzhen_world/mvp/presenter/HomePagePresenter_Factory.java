/*
 * Dagger factory that builds HomePagePresenter from a model Provider and a view Provider. Each
 * get() call asks both Providers and constructs a new presenter, so whether presenters share a
 * model or view depends on those Providers. create only wraps the two Providers. newInstance
 * bypasses them and passes given objects straight to the package-private constructor.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.HomePageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePagePresenter_Factory implements Factory<HomePagePresenter> {
  private final Provider<HomePageContract.HomePageModel> modelProvider;

  private final Provider<HomePageContract.HomePageView> viewProvider;

  public HomePagePresenter_Factory(
      Provider<HomePageContract.HomePageModel> modelProvider,
      Provider<HomePageContract.HomePageView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HomePagePresenter get() {
    // The model is fetched before the view, matching the constructor's parameter order.
    return new HomePagePresenter(modelProvider.get(), viewProvider.get());
  }

  public static HomePagePresenter_Factory create(
      Provider<HomePageContract.HomePageModel> modelProvider,
      Provider<HomePageContract.HomePageView> viewProvider) {
    return new HomePagePresenter_Factory(modelProvider, viewProvider);
  }

  /** Proxies {@link HomePagePresenter#HomePagePresenter(HomePageContract.HomePageModel, HomePageContract.HomePageView)}. */
  public static HomePagePresenter newInstance(
      HomePageContract.HomePageModel model, HomePageContract.HomePageView rootview) {
    return new HomePagePresenter(model, rootview);
  }
}
