/*
 * Builds StopCarModel instances for Dagger. get() takes an IRepositoryManager from the provider
 * and constructs a fresh model each time. Both this class and newInstance() depend on sharing
 * StopCarModel's package, since its constructor is not public.
 */
package com.example.shenzhen_world.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopCarModel_Factory implements Factory<StopCarModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StopCarModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StopCarModel get() {
    return new StopCarModel(repositoryManagerProvider.get());
  }

  public static StopCarModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StopCarModel_Factory(repositoryManagerProvider);
  }

  public static StopCarModel newInstance(IRepositoryManager repositoryManager) {
    return new StopCarModel(repositoryManager);
  }
}
