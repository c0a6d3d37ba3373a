package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.WifiContract;
import com.example.shenzhen_world.mvp.model.WifiModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts WifiModule's model method to a Provider: get() obtains a WifiModel from modelProvider,
 * passes it through the module, and rejects null.
 */
public final class WifiModule_ProviderWifiModelFactory implements Factory<WifiContract.WifiModel> {
  private final WifiModule module;

  private final Provider<WifiModel> modelProvider;

  public WifiModule_ProviderWifiModelFactory(WifiModule module,
      Provider<WifiModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WifiContract.WifiModel get() {
    // modelProvider is called on every get(), so reuse of one WifiModel comes only from that
    // provider's scope.
    return providerWifiModel(module, modelProvider.get());
  }

  public static WifiModule_ProviderWifiModelFactory create(WifiModule module,
      Provider<WifiModel> modelProvider) {
    return new WifiModule_ProviderWifiModelFactory(module, modelProvider);
  }

  public static WifiContract.WifiModel providerWifiModel(WifiModule instance,
      WifiModel model) {
    // A null result throws NullPointerException carrying this message instead of injecting null.
    return Preconditions.checkNotNull(instance.providerWifiModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
