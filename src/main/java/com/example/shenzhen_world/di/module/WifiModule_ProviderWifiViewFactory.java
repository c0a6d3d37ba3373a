/*
 * Supplies the Wi-Fi screen's view to Dagger: get() passes the held WifiModule to the static
 * providerWifiView, which asks the module and refuses a null answer.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.WifiContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WifiModule_ProviderWifiViewFactory implements Factory<WifiContract.WifiView> {
  private final WifiModule module;

  public WifiModule_ProviderWifiViewFactory(WifiModule module) {
    this.module = module;
  }

  @Override
  public WifiContract.WifiView get() {
    return providerWifiView(module);
  }

  public static WifiModule_ProviderWifiViewFactory create(WifiModule module) {
    return new WifiModule_ProviderWifiViewFactory(module);
  }

  /**
   * Each call asks the module again; a null result throws a NullPointerException with the message
   * below.
   */
  public static WifiContract.WifiView providerWifiView(WifiModule instance) {
    return Preconditions.checkNotNull(instance.providerWifiView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
