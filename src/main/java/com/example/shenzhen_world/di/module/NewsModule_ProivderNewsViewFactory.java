package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.NewsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the view stored in a NewsModule as a Provider and checks it is not null on each call.
 */
public final class NewsModule_ProivderNewsViewFactory implements Factory<NewsContract.NewsView> {
  private final NewsModule module;

  public NewsModule_ProivderNewsViewFactory(NewsModule module) {
    this.module = module;
  }

  @Override
  public NewsContract.NewsView get() {
    return proivderNewsView(module);
  }

  public static NewsModule_ProivderNewsViewFactory create(NewsModule module) {
    return new NewsModule_ProivderNewsViewFactory(module);
  }

  /**
   * Returns the module's single stored view, or throws NullPointerException if the module holds
   * null.
   */
  public static NewsContract.NewsView proivderNewsView(NewsModule instance) {
    return Preconditions.checkNotNull(instance.proivderNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
