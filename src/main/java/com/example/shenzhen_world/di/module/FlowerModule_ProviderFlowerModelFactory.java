/*
 * Supplies FlowerContract.FlowerModel to Dagger. get draws a FlowerModel from modelProvider and
 * passes it with the held module to the static providerFlowerModel, which calls the module's
 * provides method. A null result there raises NullPointerException with the fixed message instead
 * of being handed on.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.FlowerContract;
import com.example.shenzhen_world.mvp.model.FlowerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowerModule_ProviderFlowerModelFactory
    implements Factory<FlowerContract.FlowerModel> {
  private final FlowerModule module;

  private final Provider<FlowerModel> modelProvider;

  public FlowerModule_ProviderFlowerModelFactory(
      FlowerModule module, Provider<FlowerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FlowerContract.FlowerModel get() {
    // modelProvider is consulted on every call, so whether instances repeat rests on that
    // provider.
    return providerFlowerModel(module, modelProvider.get());
  }

  public static FlowerModule_ProviderFlowerModelFactory create(
      FlowerModule module, Provider<FlowerModel> modelProvider) {
    return new FlowerModule_ProviderFlowerModelFactory(module, modelProvider);
  }

  public static FlowerContract.FlowerModel providerFlowerModel(
      FlowerModule instance, FlowerModel model) {
    return Preconditions.checkNotNull(
        instance.providerFlowerModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
