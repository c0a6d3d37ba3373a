/*
 * Supplies CodeLoginModel objects to the injection graph: get() reads the stored
 * repository-manager provider, and newInstance turns that manager into a model through the public
 * constructor.
 */
package com.example.shenzhen_world.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeLoginModel_Factory implements Factory<CodeLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CodeLoginModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CodeLoginModel get() {
    // Each call resolves the provider again and returns a new model, since the factory holds no
    // instance.
    return newInstance(repositoryManagerProvider.get());
  }

  public static CodeLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CodeLoginModel_Factory(repositoryManagerProvider);
  }

  public static CodeLoginModel newInstance(IRepositoryManager repositoryManager) {
    return new CodeLoginModel(repositoryManager);
  }
}
