/*
 * Lets the injector build FeedBackModel objects: get() fetches the repository manager from the
 * held provider, and newInstance passes it to the model constructor.
 */
package com.example.shenzhen_world.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackModel_Factory implements Factory<FeedBackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FeedBackModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FeedBackModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static FeedBackModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FeedBackModel_Factory(repositoryManagerProvider);
  }

  /**
   * newInstance is static and can be called with a manager directly, skipping the provider, and it
   * returns a new model on every call.
   */
  public static FeedBackModel newInstance(IRepositoryManager repositoryManager) {
    return new FeedBackModel(repositoryManager);
  }
}
