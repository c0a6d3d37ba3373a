/*
 * Supplies KdContract.KdModel to Dagger. get takes a KdModel from modelProvider and sends it with
 * the held module through the static providerKdModel, which invokes the module's provides method
 * and rejects a null result with NullPointerException.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.KdContract;
import com.example.shenzhen_world.mvp.model.KdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KdModule_ProviderKdModelFactory implements Factory<KdContract.KdModel> {
  private final KdModule module;

  private final Provider<KdModel> modelProvider;

  public KdModule_ProviderKdModelFactory(KdModule module, Provider<KdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public KdContract.KdModel get() {
    // A new lookup on modelProvider happens per call, so instance reuse is up to that provider.
    return providerKdModel(module, modelProvider.get());
  }

  public static KdModule_ProviderKdModelFactory create(
      KdModule module, Provider<KdModel> modelProvider) {
    return new KdModule_ProviderKdModelFactory(module, modelProvider);
  }

  public static KdContract.KdModel providerKdModel(KdModule instance, KdModel model) {
    return Preconditions.checkNotNull(
        instance.providerKdModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
