package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.MyCarContract;
import com.example.shenzhen_world.mvp.model.MyCarModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts MyCarModule's model method to a Provider: get() draws a MyCarModel from modelProvider,
 * routes it through the module, and refuses a null result.
 */
public final class MyCarModule_ProviderMyCarModelFactory implements Factory<MyCarContract.mCarModel> {
  private final MyCarModule module;

  private final Provider<MyCarModel> modelProvider;

  public MyCarModule_ProviderMyCarModelFactory(MyCarModule module,
      Provider<MyCarModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyCarContract.mCarModel get() {
    // modelProvider is queried on every call; whether the same MyCarModel comes back depends on
    // its scoping.
    return providerMyCarModel(module, modelProvider.get());
  }

  public static MyCarModule_ProviderMyCarModelFactory create(MyCarModule module,
      Provider<MyCarModel> modelProvider) {
    return new MyCarModule_ProviderMyCarModelFactory(module, modelProvider);
  }

  public static MyCarContract.mCarModel providerMyCarModel(MyCarModule instance,
      MyCarModel model) {
    // If the module method returned null, this throws NullPointerException carrying the message
    // instead of handing null on.
    return Preconditions.checkNotNull(instance.providerMyCarModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
