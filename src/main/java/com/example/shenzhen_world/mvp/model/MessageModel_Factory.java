/*
 * Supplies MessageModel instances to the injector: get() reads a repository manager from the held
 * provider, and newInstance wraps it in a new model.
 */
package com.example.shenzhen_world.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageModel_Factory implements Factory<MessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MessageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MessageModel get() {
    // The provider is consulted on each call, so repeated get() calls return distinct models.
    return newInstance(repositoryManagerProvider.get());
  }

  public static MessageModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MessageModel_Factory(repositoryManagerProvider);
  }

  public static MessageModel newInstance(IRepositoryManager repositoryManager) {
    return new MessageModel(repositoryManager);
  }
}
