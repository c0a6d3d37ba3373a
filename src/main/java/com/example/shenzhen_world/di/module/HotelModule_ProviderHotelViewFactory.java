/*
 * Supplies the hotel screen's view to Dagger by asking HotelModule for it; get() and the static
 * providerHotelView share one path, which rejects a null result.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.HotelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotelModule_ProviderHotelViewFactory implements Factory<HotelContract.HotelView> {
  private final HotelModule module;

  public HotelModule_ProviderHotelViewFactory(HotelModule module) {
    this.module = module;
  }

  /**
   * Asks the module again on every call and keeps no view itself, so whether calls share one view
   * is up to the module.
   */
  @Override
  public HotelContract.HotelView get() {
    return providerHotelView(module);
  }

  public static HotelModule_ProviderHotelViewFactory create(HotelModule module) {
    return new HotelModule_ProviderHotelViewFactory(module);
  }

  public static HotelContract.HotelView providerHotelView(HotelModule instance) {
    return Preconditions.checkNotNull(
        instance.providerHotelView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
