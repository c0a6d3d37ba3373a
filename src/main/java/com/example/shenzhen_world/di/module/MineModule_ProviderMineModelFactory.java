/*
 * Dagger factory for the MineModel binding. It holds the MineModule and a MineModel provider. get
 * obtains the model first and then calls the static providerMineModel, which lets the module
 * supply the contract type and refuses a null result. No instance is kept between calls.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.MineContract;
import com.example.shenzhen_world.mvp.model.MineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() pulls a MineModel from modelProvider before calling the module, so instance reuse
 * depends on that provider.
 */
public final class MineModule_ProviderMineModelFactory
    implements Factory<MineContract.MineModel> {
  private final MineModule module;

  private final Provider<MineModel> modelProvider;

  public MineModule_ProviderMineModelFactory(
      MineModule module, Provider<MineModel> modelProvider) {
    // Nothing is validated here; a null module fails at the first get.
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineContract.MineModel get() {
    return providerMineModel(module, modelProvider.get());
  }

  public static MineModule_ProviderMineModelFactory create(
      MineModule module, Provider<MineModel> modelProvider) {
    return new MineModule_ProviderMineModelFactory(module, modelProvider);
  }

  public static MineContract.MineModel providerMineModel(
      MineModule instance, MineModel model) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providerMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
