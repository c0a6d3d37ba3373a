/*
 * Supplies FeedBackContract.FeedBackView to Dagger by reading the view held in a FeedBackModule,
 * with get delegating to the static providerFeedBackView so the binding can also run without a
 * factory instance.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.FeedBackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackModule_ProviderFeedBackViewFactory
    implements Factory<FeedBackContract.FeedBackView> {
  private final FeedBackModule module;

  public FeedBackModule_ProviderFeedBackViewFactory(FeedBackModule module) {
    this.module = module;
  }

  @Override
  public FeedBackContract.FeedBackView get() {
    return providerFeedBackView(module);
  }

  public static FeedBackModule_ProviderFeedBackViewFactory create(FeedBackModule module) {
    return new FeedBackModule_ProviderFeedBackViewFactory(module);
  }

  public static FeedBackContract.FeedBackView providerFeedBackView(FeedBackModule instance) {
    // A module built with a null view passes construction and fails here with
    // NullPointerException, the first time the view is requested.
    return Preconditions.checkNotNull(
        instance.providerFeedBackView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
