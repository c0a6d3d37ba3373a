/*
 * Builds SearchPresenter instances for Dagger from a search-model provider and a search-view
 * provider. get resolves both providers on each call and returns a new presenter. create stores
 * the providers in a factory, and newInstance constructs from a model and view already at hand.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.SearchContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<SearchContract.SearchModel> modelProvider;

  private final Provider<SearchContract.SearchView> viewProvider;

  public SearchPresenter_Factory(
      Provider<SearchContract.SearchModel> modelProvider,
      Provider<SearchContract.SearchView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchPresenter get() {
    // The two providers are queried in model-then-view order, one instance each per call.
    return new SearchPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SearchPresenter_Factory create(
      Provider<SearchContract.SearchModel> modelProvider,
      Provider<SearchContract.SearchView> viewProvider) {
    return new SearchPresenter_Factory(modelProvider, viewProvider);
  }

  public static SearchPresenter newInstance(
      SearchContract.SearchModel model, SearchContract.SearchView rootView) {
    // Uses the given instances as they are, with no Provider lookup.
    return new SearchPresenter(model, rootView);
  }
}
