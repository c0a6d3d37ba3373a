package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.WifiContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the WifiModule was built with. It is the same object on every call, since only
 * the constructor sets it.
 */
public final class WifiModule_ProviderBusinessCenterViewFactory implements Factory<WifiContract.WifiView> {
  private final WifiModule module;

  public WifiModule_ProviderBusinessCenterViewFactory(WifiModule module) {
    this.module = module;
  }

  @Override
  public WifiContract.WifiView get() {
    return providerBusinessCenterView(module);
  }

  public static WifiModule_ProviderBusinessCenterViewFactory create(WifiModule module) {
    return new WifiModule_ProviderBusinessCenterViewFactory(module);
  }

  public static WifiContract.WifiView providerBusinessCenterView(WifiModule instance) {
    // A null view fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.providerBusinessCenterView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
