/*
 * Builds MyCarModel instances for Dagger. Each get() asks the provider for an IRepositoryManager
 * and constructs a new MyCarModel with it, keeping no instance. create() stores a provider for
 * later lookups, while newInstance() skips the provider entirely.
 */
package com.example.shenzhen_world.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCarModel_Factory implements Factory<MyCarModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyCarModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MyCarModel get() {
    return new MyCarModel(repositoryManagerProvider.get());
  }

  public static MyCarModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyCarModel_Factory(repositoryManagerProvider);
  }

  public static MyCarModel newInstance(IRepositoryManager repositoryManager) {
    return new MyCarModel(repositoryManager);
  }
}
