/*
 * Produces the business-center contract model on each get by requesting a BusinessCenterModel from
 * modelProvider and running it through the module's binding method. Nothing is cached here, so
 * repeated gets call the provider again; whether they share one object depends on how the factory
 * is wrapped.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.BusinessCenterContract;
import com.example.shenzhen_world.mvp.model.BusinessCenterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessCenterModule_ProviderBusinessCenterModelFactory implements Factory<BusinessCenterContract.BusinessCenterModel> {
  private final BusinessCenterModule module;

  private final Provider<BusinessCenterModel> modelProvider;

  public BusinessCenterModule_ProviderBusinessCenterModelFactory(
      BusinessCenterModule module, Provider<BusinessCenterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BusinessCenterContract.BusinessCenterModel get() {
    // The provider is asked first; if it throws, the module method is never reached.
    return providerBusinessCenterModel(module, modelProvider.get());
  }

  public static BusinessCenterModule_ProviderBusinessCenterModelFactory create(
      BusinessCenterModule module, Provider<BusinessCenterModel> modelProvider) {
    return new BusinessCenterModule_ProviderBusinessCenterModelFactory(module, modelProvider);
  }

  /**
   * Rejects a null return from the module with NullPointerException.
   */
  public static BusinessCenterContract.BusinessCenterModel providerBusinessCenterModel(
          BusinessCenterModule instance, BusinessCenterModel model) {
    return Preconditions.checkNotNull(
            instance.providerBusinessCenterModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
