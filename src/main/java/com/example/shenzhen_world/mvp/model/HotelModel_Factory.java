/*
 * Creates HotelModel instances when the injector asks: get() reads the repository manager from its
 * provider and passes it to newInstance.
 */
package com.example.shenzhen_world.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelModel_Factory implements Factory<HotelModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HotelModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider itself is stored rather than its value, so resolution waits until each get()
    // call.
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HotelModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static HotelModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HotelModel_Factory(repositoryManagerProvider);
  }

  public static HotelModel newInstance(IRepositoryManager repositoryManager) {
    return new HotelModel(repositoryManager);
  }
}
