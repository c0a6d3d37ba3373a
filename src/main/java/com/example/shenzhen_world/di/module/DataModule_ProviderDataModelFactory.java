/*
 * Builds DataContract.DataModel on each get by asking modelProvider for a DataModel and passing it
 * through the module's providerDataModel, with no caching of its own.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.DataContract;
import com.example.shenzhen_world.mvp.model.DataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProviderDataModelFactory implements Factory<DataContract.DataModel> {
  private final DataModule module;

  private final Provider<DataModel> modelProvider;

  /**
   * Stores both arguments unchecked, so a null module or provider shows up only when get runs.
   */
  public DataModule_ProviderDataModelFactory(DataModule module, Provider<DataModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DataContract.DataModel get() {
    return providerDataModel(module, modelProvider.get());
  }

  public static DataModule_ProviderDataModelFactory create(
      DataModule module, Provider<DataModel> modelProvider) {
    return new DataModule_ProviderDataModelFactory(module, modelProvider);
  }

  /**
   * Static helper used by get; a null from the module method becomes a NullPointerException with
   * the message below.
   */
  public static DataContract.DataModel providerDataModel(DataModule instance, DataModel model) {
    return Preconditions.checkNotNull(
        instance.providerDataModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
