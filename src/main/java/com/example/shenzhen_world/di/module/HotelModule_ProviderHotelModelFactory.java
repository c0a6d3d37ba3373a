/*
 * Dagger factory for the HotelModel binding. create only stores the module and the provider. Each
 * get builds the HotelModel through the provider and passes it to the static providerHotelModel,
 * which calls the module and null-checks the result. The factory caches nothing itself.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.HotelContract;
import com.example.shenzhen_world.mvp.model.HotelModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() first obtains a HotelModel from modelProvider, then hands it to the module's provider
 * method.
 */
public final class HotelModule_ProviderHotelModelFactory
    implements Factory<HotelContract.HotelModel> {
  private final HotelModule module;

  private final Provider<HotelModel> modelProvider;

  public HotelModule_ProviderHotelModelFactory(
      HotelModule module, Provider<HotelModel> modelProvider) {
    // No null checks are done here; a null module fails at the first get.
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HotelContract.HotelModel get() {
    return providerHotelModel(module, modelProvider.get());
  }

  public static HotelModule_ProviderHotelModelFactory create(
      HotelModule module, Provider<HotelModel> modelProvider) {
    return new HotelModule_ProviderHotelModelFactory(module, modelProvider);
  }

  public static HotelContract.HotelModel providerHotelModel(
      HotelModule instance, HotelModel model) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providerHotelModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
