/*
 * Builds AnnouncementModel instances for dependency injection: get() pulls a repository manager
 * from the stored provider and passes it to newInstance, which calls the model's constructor.
 */
package com.example.shenzhen_world.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementModel_Factory implements Factory<AnnouncementModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AnnouncementModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AnnouncementModel get() {
    // The provider is asked on every call and a new model is built each time, because this factory
    // caches nothing.
    return newInstance(repositoryManagerProvider.get());
  }

  public static AnnouncementModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AnnouncementModel_Factory(repositoryManagerProvider);
  }

  public static AnnouncementModel newInstance(IRepositoryManager repositoryManager) {
    return new AnnouncementModel(repositoryManager);
  }
}
