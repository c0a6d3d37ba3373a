/*
 * Builds MerchantDetailModel objects for injection: create or the constructor keeps a provider of
 * the repository manager, which get() resolves before newInstance runs the model constructor.
 */
package com.example.shenzhen_world.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantDetailModel_Factory implements Factory<MerchantDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MerchantDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MerchantDetailModel get() {
    // Nothing is cached, so each get() gives a fresh model backed by the provider's current
    // manager.
    return newInstance(repositoryManagerProvider.get());
  }

  public static MerchantDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MerchantDetailModel_Factory(repositoryManagerProvider);
  }

  public static MerchantDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new MerchantDetailModel(repositoryManager);
  }
}
