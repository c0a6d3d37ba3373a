package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.SearchContract;
import com.example.shenzhen_world.mvp.model.SearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts SearchModule's model method to a Provider: get() pulls a SearchModel from modelProvider,
 * passes it through the module method, and throws on null.
 */
public final class SearchModule_ProviderSearchModelFactory implements Factory<SearchContract.SearchModel> {
  private final SearchModule module;

  private final Provider<SearchModel> modelProvider;

  public SearchModule_ProviderSearchModelFactory(SearchModule module,
      Provider<SearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchContract.SearchModel get() {
    // modelProvider is called on each get(), so sharing one SearchModel depends on that provider's
    // scope.
    return providerSearchModel(module, modelProvider.get());
  }

  public static SearchModule_ProviderSearchModelFactory create(SearchModule module,
      Provider<SearchModel> modelProvider) {
    return new SearchModule_ProviderSearchModelFactory(module, modelProvider);
  }

  public static SearchContract.SearchModel providerSearchModel(SearchModule instance,
      SearchModel model) {
    // A null return throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.providerSearchModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
