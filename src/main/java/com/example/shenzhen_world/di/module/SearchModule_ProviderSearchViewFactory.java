/*
 * Lets Dagger obtain the search screen's view: create() wraps a SearchModule, and get() forwards
 * to the static providerSearchView, which null-checks whatever the module returns.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProviderSearchViewFactory implements Factory<SearchContract.SearchView> {
  private final SearchModule module;

  public SearchModule_ProviderSearchViewFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchContract.SearchView get() {
    return providerSearchView(module);
  }

  public static SearchModule_ProviderSearchViewFactory create(SearchModule module) {
    return new SearchModule_ProviderSearchViewFactory(module);
  }

  /**
   * This static form needs only a module instance, so it works without building a factory; a null
   * from the module ends in a NullPointerException.
   */
  public static SearchContract.SearchView providerSearchView(SearchModule instance) {
    return Preconditions.checkNotNull(instance.providerSearchView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
