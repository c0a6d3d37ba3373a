/*
 * Builds WifiModel instances for Dagger. Each get() pulls an IRepositoryManager from the stored
 * provider and constructs a new WifiModel, holding no instance between calls. create() wraps a
 * provider, and newInstance() takes a resolved manager directly.
 */
package com.example.shenzhen_world.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiModel_Factory implements Factory<WifiModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WifiModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WifiModel get() {
    return new WifiModel(repositoryManagerProvider.get());
  }

  public static WifiModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WifiModel_Factory(repositoryManagerProvider);
  }

  public static WifiModel newInstance(IRepositoryManager repositoryManager) {
    return new WifiModel(repositoryManager);
  }
}
