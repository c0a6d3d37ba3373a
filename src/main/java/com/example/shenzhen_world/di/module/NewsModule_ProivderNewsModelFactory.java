package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.NewsContract;
import com.example.shenzhen_world.mvp.model.NewsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts NewsModule's model method to a Provider: each get() takes a NewsModel from modelProvider,
 * passes it through the module, and rejects null.
 */
public final class NewsModule_ProivderNewsModelFactory implements Factory<NewsContract.NewsModel> {
  private final NewsModule module;

  private final Provider<NewsModel> modelProvider;

  public NewsModule_ProivderNewsModelFactory(NewsModule module, Provider<NewsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsContract.NewsModel get() {
    // A fresh modelProvider.get() happens per call, so instance reuse comes only from that
    // provider's scope.
    return proivderNewsModel(module, modelProvider.get());
  }

  public static NewsModule_ProivderNewsModelFactory create(NewsModule module,
      Provider<NewsModel> modelProvider) {
    return new NewsModule_ProivderNewsModelFactory(module, modelProvider);
  }

  public static NewsContract.NewsModel proivderNewsModel(NewsModule instance, NewsModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.proivderNewsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
