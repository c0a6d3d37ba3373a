/*
 * Exposes the view held by a MineMsgModule as a Provider and checks that it is not null on each
 * request.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.MineMsgContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineMsgModule_ProviderMineMsgViewFactory implements Factory<MineMsgContract.MineMsgView> {
  private final MineMsgModule module;

  public MineMsgModule_ProviderMineMsgViewFactory(MineMsgModule module) {
    this.module = module;
  }

  @Override
  public MineMsgContract.MineMsgView get() {
    // Each call reads the module's stored view, so every call returns that same instance.
    return providerMineMsgView(module);
  }

  public static MineMsgModule_ProviderMineMsgViewFactory create(MineMsgModule module) {
    return new MineMsgModule_ProviderMineMsgViewFactory(module);
  }

  public static MineMsgContract.MineMsgView providerMineMsgView(MineMsgModule instance) {
    // A module built with a null view fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.providerMineMsgView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
