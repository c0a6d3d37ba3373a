package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.StopCarContract;
import com.example.shenzhen_world.mvp.model.StopCarModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts StopCarModule's model method to a Provider: each get() fetches a StopCarModel from
 * modelProvider, routes it through the module, and refuses a null result.
 */
public final class StopCarModule_ProviderStopCarModelFactory implements Factory<StopCarContract.StopCarModel> {
  private final StopCarModule module;

  private final Provider<StopCarModel> modelProvider;

  public StopCarModule_ProviderStopCarModelFactory(StopCarModule module,
      Provider<StopCarModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StopCarContract.StopCarModel get() {
    // Each call asks modelProvider anew, so whether one StopCarModel is shared depends on how that
    // provider is scoped.
    return providerStopCarModel(module, modelProvider.get());
  }

  public static StopCarModule_ProviderStopCarModelFactory create(StopCarModule module,
      Provider<StopCarModel> modelProvider) {
    return new StopCarModule_ProviderStopCarModelFactory(module, modelProvider);
  }

  public static StopCarContract.StopCarModel providerStopCarModel(StopCarModule instance,
      StopCarModel model) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providerStopCarModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
