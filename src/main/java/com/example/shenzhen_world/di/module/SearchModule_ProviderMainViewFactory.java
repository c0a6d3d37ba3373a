package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the SearchModule was built with. It is the same object each call, since only
 * the constructor sets it.
 */
public final class SearchModule_ProviderMainViewFactory implements Factory<SearchContract.SearchView> {
  private final SearchModule module;

  public SearchModule_ProviderMainViewFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchContract.SearchView get() {
    return providerMainView(module);
  }

  public static SearchModule_ProviderMainViewFactory create(SearchModule module) {
    return new SearchModule_ProviderMainViewFactory(module);
  }

  public static SearchContract.SearchView providerMainView(SearchModule instance) {
    // A null view fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.providerMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
