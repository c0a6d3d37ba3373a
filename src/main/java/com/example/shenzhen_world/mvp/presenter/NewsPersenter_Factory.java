/*
 * Builds NewsPersenter instances for Dagger. get draws one model and one root view from the stored
 * providers on each call and returns a fresh presenter. create wraps the two providers, and
 * newInstance builds a presenter straight from supplied instances.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.NewsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPersenter_Factory implements Factory<NewsPersenter> {
  private final Provider<NewsContract.NewsModel> modelProvider;

  private final Provider<NewsContract.NewsView> rootViewProvider;

  public NewsPersenter_Factory(
      Provider<NewsContract.NewsModel> modelProvider,
      Provider<NewsContract.NewsView> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public NewsPersenter get() {
    // The model is read before the view, matching the constructor's parameter order.
    return new NewsPersenter(modelProvider.get(), rootViewProvider.get());
  }

  public static NewsPersenter_Factory create(
      Provider<NewsContract.NewsModel> modelProvider,
      Provider<NewsContract.NewsView> rootViewProvider) {
    return new NewsPersenter_Factory(modelProvider, rootViewProvider);
  }

  public static NewsPersenter newInstance(
      NewsContract.NewsModel model, NewsContract.NewsView rootView) {
    // Bypasses the providers, so the caller owns the choice of model and view.
    return new NewsPersenter(model, rootView);
  }
}
