/*
 * Builds MineModel instances for Dagger. get() asks the stored provider for an IRepositoryManager
 * and passes it to a new MineModel, so nothing is cached and each call yields a fresh model.
 * create() wraps a provider for later use, while newInstance() takes an already-resolved manager.
 */
package com.example.shenzhen_world.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModel_Factory implements Factory<MineModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MineModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MineModel get() {
    return new MineModel(repositoryManagerProvider.get());
  }

  public static MineModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MineModel_Factory(repositoryManagerProvider);
  }

  public static MineModel newInstance(IRepositoryManager repositoryManager) {
    return new MineModel(repositoryManager);
  }
}
