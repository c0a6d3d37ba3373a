package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.DataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProviderMainViewFactory implements Factory<DataContract.DataView> {
  private final DataModule module;

  public DataModule_ProviderMainViewFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public DataContract.DataView get() {
    return providerMainView(module);
  }

  public static DataModule_ProviderMainViewFactory create(DataModule module) {
    return new DataModule_ProviderMainViewFactory(module);
  }

  public static DataContract.DataView providerMainView(DataModule instance) {
    return Preconditions.checkNotNull(
        instance.providerMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
