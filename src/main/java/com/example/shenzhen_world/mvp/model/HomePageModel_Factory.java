/*
 * Builds HomePageModel objects for injection, and newInstance can reach the model's
 * package-private constructor because both classes share a package.
 */
package com.example.shenzhen_world.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePageModel_Factory implements Factory<HomePageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HomePageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HomePageModel get() {
    // get() resolves the provider each time, so every call returns a separate model.
    return newInstance(repositoryManagerProvider.get());
  }

  public static HomePageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HomePageModel_Factory(repositoryManagerProvider);
  }

  public static HomePageModel newInstance(IRepositoryManager repositoryManager) {
    return new HomePageModel(repositoryManager);
  }
}
