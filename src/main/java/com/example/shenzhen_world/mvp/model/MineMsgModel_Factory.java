/*
 * Builds MineMsgModel instances for Dagger. get() pulls an IRepositoryManager from the stored
 * provider on every call and hands it to a new MineMsgModel, caching nothing itself. create()
 * wraps a provider, while newInstance() uses a manager the caller already holds.
 */
package com.example.shenzhen_world.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineMsgModel_Factory implements Factory<MineMsgModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MineMsgModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MineMsgModel get() {
    return new MineMsgModel(repositoryManagerProvider.get());
  }

  public static MineMsgModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MineMsgModel_Factory(repositoryManagerProvider);
  }

  public static MineMsgModel newInstance(IRepositoryManager repositoryManager) {
    return new MineMsgModel(repositoryManager);
  }
}
