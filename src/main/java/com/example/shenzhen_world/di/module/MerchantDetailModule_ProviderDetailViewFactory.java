/*
 * Supplies MerchantDetailContract.MerchantDetailView to Dagger from the view held by a
 * MerchantDetailModule; get forwards to the static providerDetailView, which can also be called
 * without a factory.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.MerchantDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MerchantDetailModule_ProviderDetailViewFactory
    implements Factory<MerchantDetailContract.MerchantDetailView> {
  private final MerchantDetailModule module;

  public MerchantDetailModule_ProviderDetailViewFactory(MerchantDetailModule module) {
    this.module = module;
  }

  @Override
  public MerchantDetailContract.MerchantDetailView get() {
    return providerDetailView(module);
  }

  public static MerchantDetailModule_ProviderDetailViewFactory create(MerchantDetailModule module) {
    return new MerchantDetailModule_ProviderDetailViewFactory(module);
  }

  public static MerchantDetailContract.MerchantDetailView providerDetailView(
      MerchantDetailModule instance) {
    // Calls the package-private module method, and a null view set at construction first fails
    // here with NullPointerException.
    return Preconditions.checkNotNull(
        instance.providerDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
