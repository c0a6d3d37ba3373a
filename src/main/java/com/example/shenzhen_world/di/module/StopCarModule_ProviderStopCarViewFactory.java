/*
 * Provides the parking screen's StopCarView to Dagger from StopCarModule; the instance path get()
 * and the static providerStopCarView do the same work, and a null from the module stops injection.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.StopCarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopCarModule_ProviderStopCarViewFactory implements Factory<StopCarContract.StopCarView> {
  private final StopCarModule module;

  public StopCarModule_ProviderStopCarViewFactory(StopCarModule module) {
    this.module = module;
  }

  @Override
  public StopCarContract.StopCarView get() {
    return providerStopCarView(module);
  }

  public static StopCarModule_ProviderStopCarViewFactory create(StopCarModule module) {
    return new StopCarModule_ProviderStopCarViewFactory(module);
  }

  /**
   * Calls the module on each use without caching, then fails with a NullPointerException carrying
   * this message if it got null.
   */
  public static StopCarContract.StopCarView providerStopCarView(StopCarModule instance) {
    return Preconditions.checkNotNull(instance.providerStopCarView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
