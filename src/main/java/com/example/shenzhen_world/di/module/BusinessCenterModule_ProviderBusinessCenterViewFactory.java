/*
 * Returns the view held by a BusinessCenterModule through its binding method, asking the module
 * again on every get.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.BusinessCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusinessCenterModule_ProviderBusinessCenterViewFactory implements Factory<BusinessCenterContract.BusinessCenterView> {
  private final BusinessCenterModule module;

  public BusinessCenterModule_ProviderBusinessCenterViewFactory(BusinessCenterModule module) {
    this.module = module;
  }

  @Override
  public BusinessCenterContract.BusinessCenterView get() {
    return providerBusinessCenterView(module);
  }

  public static BusinessCenterModule_ProviderBusinessCenterViewFactory create(
      BusinessCenterModule module) {
    return new BusinessCenterModule_ProviderBusinessCenterViewFactory(module);
  }

  /**
   * Static entry point shared by get; a null view in the module causes a NullPointerException with
   * the message below instead of a null result.
   */
  public static BusinessCenterContract.BusinessCenterView providerBusinessCenterView(
          BusinessCenterModule instance) {
    return Preconditions.checkNotNull(
            instance.providerBusinessCenterView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
