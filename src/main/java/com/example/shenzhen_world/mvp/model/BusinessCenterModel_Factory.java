/*
 * Creates BusinessCenterModel objects for injection: create wraps a repository-manager provider,
 * and get() resolves that provider and hands the manager to newInstance, which runs the model
 * constructor.
 */
package com.example.shenzhen_world.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessCenterModel_Factory implements Factory<BusinessCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BusinessCenterModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BusinessCenterModel get() {
    // No instance is kept here, so each get() call yields a fresh model built from whatever the
    // provider returns.
    return newInstance(repositoryManagerProvider.get());
  }

  public static BusinessCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BusinessCenterModel_Factory(repositoryManagerProvider);
  }

  public static BusinessCenterModel newInstance(IRepositoryManager repositoryManager) {
    return new BusinessCenterModel(repositoryManager);
  }
}
