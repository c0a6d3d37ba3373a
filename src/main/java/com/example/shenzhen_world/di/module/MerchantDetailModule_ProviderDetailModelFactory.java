/*
 * Supplies MerchantDetailContract.MerchantDetailModel to Dagger. get pulls a MerchantDetailModel
 * from modelProvider and forwards it, with the held module, to the static providerDetailModel.
 * That method reaches the module's package-private provides method, which works because both
 * classes share a package, and turns a null result into NullPointerException.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.MerchantDetailContract;
import com.example.shenzhen_world.mvp.model.MerchantDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MerchantDetailModule_ProviderDetailModelFactory
    implements Factory<MerchantDetailContract.MerchantDetailModel> {
  private final MerchantDetailModule module;

  private final Provider<MerchantDetailModel> modelProvider;

  public MerchantDetailModule_ProviderDetailModelFactory(
      MerchantDetailModule module, Provider<MerchantDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MerchantDetailContract.MerchantDetailModel get() {
    // modelProvider is queried anew on each call, so reuse of instances depends on that provider.
    return providerDetailModel(module, modelProvider.get());
  }

  public static MerchantDetailModule_ProviderDetailModelFactory create(
      MerchantDetailModule module, Provider<MerchantDetailModel> modelProvider) {
    return new MerchantDetailModule_ProviderDetailModelFactory(module, modelProvider);
  }

  public static MerchantDetailContract.MerchantDetailModel providerDetailModel(
      MerchantDetailModule instance, MerchantDetailModel model) {
    return Preconditions.checkNotNull(
        instance.providerDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
