/*
 * Provides KdModel instances for injection: the constructor stores a repository-manager provider,
 * and get() resolves it and calls newInstance with the result.
 */
package com.example.shenzhen_world.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KdModel_Factory implements Factory<KdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public KdModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public KdModel get() {
    // Every get() returns a new KdModel, and the factory keeps no reference to earlier ones.
    return newInstance(repositoryManagerProvider.get());
  }

  public static KdModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new KdModel_Factory(repositoryManagerProvider);
  }

  public static KdModel newInstance(IRepositoryManager repositoryManager) {
    return new KdModel(repositoryManager);
  }
}
