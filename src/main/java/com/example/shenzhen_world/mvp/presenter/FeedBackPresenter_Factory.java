/*
 * Turns a FeedBackModel provider and a FeedBackView provider into FeedBackPresenter instances for
 * Dagger. get resolves both providers and calls the injected constructor each time, so no
 * presenter is reused. The two static helpers either wrap providers or construct directly from
 * objects.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.FeedBackContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final Provider<FeedBackContract.FeedBackModel> modelProvider;

  private final Provider<FeedBackContract.FeedBackView> rootViewProvider;

  public FeedBackPresenter_Factory(Provider<FeedBackContract.FeedBackModel> modelProvider,
      Provider<FeedBackContract.FeedBackView> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public FeedBackPresenter get() {
    // The model is resolved first, then the view, matching the constructor's argument order.
    return new FeedBackPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static FeedBackPresenter_Factory create(
      Provider<FeedBackContract.FeedBackModel> modelProvider,
      Provider<FeedBackContract.FeedBackView> rootViewProvider) {
    return new FeedBackPresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Bypasses the providers; the caller is responsible for the model and view passed in.
   */
  public static FeedBackPresenter newInstance(FeedBackContract.FeedBackModel model,
      FeedBackContract.FeedBackView rootView) {
    return new FeedBackPresenter(model, rootView);
  }
}
