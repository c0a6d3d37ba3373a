/*
 * Constructs FlowerModel instances for injection: the provider given to create or to the
 * constructor is resolved inside get(), and its manager goes to newInstance.
 */
package com.example.shenzhen_world.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowerModel_Factory implements Factory<FlowerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FlowerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FlowerModel get() {
    // The provider is resolved on every call, so each call gives a new model holding whatever
    // manager the provider supplies at that moment.
    return newInstance(repositoryManagerProvider.get());
  }

  public static FlowerModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FlowerModel_Factory(repositoryManagerProvider);
  }

  public static FlowerModel newInstance(IRepositoryManager repositoryManager) {
    return new FlowerModel(repositoryManager);
  }
}
