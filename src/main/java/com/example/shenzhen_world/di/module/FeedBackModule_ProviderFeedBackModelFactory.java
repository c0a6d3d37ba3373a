/*
 * Supplies FeedBackContract.FeedBackModel to Dagger by passing a FeedBackModel provider through
 * the module's provides method. The get method fetches a model from modelProvider and hands it,
 * with the held module, to the static providerFeedBackModel. That static method runs the binding
 * and throws NullPointerException if it yields null, and create is the static way to build the
 * factory.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.FeedBackContract;
import com.example.shenzhen_world.mvp.model.FeedBackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedBackModule_ProviderFeedBackModelFactory
    implements Factory<FeedBackContract.FeedBackModel> {
  private final FeedBackModule module;

  private final Provider<FeedBackModel> modelProvider;

  public FeedBackModule_ProviderFeedBackModelFactory(
      FeedBackModule module, Provider<FeedBackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedBackContract.FeedBackModel get() {
    // modelProvider is queried on every call, so whether instances repeat rests on that provider.
    return providerFeedBackModel(module, modelProvider.get());
  }

  public static FeedBackModule_ProviderFeedBackModelFactory create(
      FeedBackModule module, Provider<FeedBackModel> modelProvider) {
    return new FeedBackModule_ProviderFeedBackModelFactory(module, modelProvider);
  }

  public static FeedBackContract.FeedBackModel providerFeedBackModel(
      FeedBackModule instance, FeedBackModel model) {
    return Preconditions.checkNotNull(
        instance.providerFeedBackModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
