/*
 * Builds a NewsModel for Dagger: get() fetches an IRepositoryManager from the held provider and
 * passes it to the constructor, so every get() returns a new NewsModel.
 */
package com.example.shenzhen_world.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NewsModel. It wraps a provider instead of a ready instance.
 */
public final class NewsModel_Factory implements Factory<NewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NewsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NewsModel get() {
    // The manager is looked up when get() runs, not when create() runs, so it need not exist yet
    // when the factory is made.
    return newInstance(repositoryManagerProvider.get());
  }

  public static NewsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NewsModel_Factory(repositoryManagerProvider);
  }

  public static NewsModel newInstance(IRepositoryManager repositoryManager) {
    return new NewsModel(repositoryManager);
  }
}
