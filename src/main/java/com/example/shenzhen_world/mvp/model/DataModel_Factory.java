/*
 * Produces DataModel instances for injection by reading a repository manager from its provider and
 * passing it to the model constructor through newInstance.
 */
package com.example.shenzhen_world.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModel_Factory implements Factory<DataModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DataModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DataModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  /**
   * create only wraps the provider, so nothing is resolved until get() runs, and each get() builds
   * a new model.
   */
  public static DataModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DataModel_Factory(repositoryManagerProvider);
  }

  public static DataModel newInstance(IRepositoryManager repositoryManager) {
    return new DataModel(repositoryManager);
  }
}
