/*
 * Dagger factory for the DataView binding. get delegates to the static providerDataView, which
 * takes the view from DataModule and throws NullPointerException if it is null. Nothing is cached,
 * so each get asks the module again.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.DataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProviderDataViewFactory implements Factory<DataContract.DataView> {
  private final DataModule module;

  public DataModule_ProviderDataViewFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public DataContract.DataView get() {
    return providerDataView(module);
  }

  public static DataModule_ProviderDataViewFactory create(DataModule module) {
    return new DataModule_ProviderDataViewFactory(module);
  }

  public static DataContract.DataView providerDataView(DataModule instance) {
    return Preconditions.checkNotNull(
        instance.providerDataView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
