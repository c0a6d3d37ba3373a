/*
 * Wraps the module's model binding as a Provider: each get() asks modelProvider for a
 * MineMsgModel, passes it through the module method, and rejects a null result.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.MineMsgContract;
import com.example.shenzhen_world.mvp.model.MineMsgModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineMsgModule_ProviderMineMsgModelFactory implements Factory<MineMsgContract.MineMsgModel> {
  private final MineMsgModule module;

  private final Provider<MineMsgModel> modelProvider;

  public MineMsgModule_ProviderMineMsgModelFactory(MineMsgModule module,
      Provider<MineMsgModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineMsgContract.MineMsgModel get() {
    // Every get() calls modelProvider again, so any reuse of one model instance depends on how
    // that provider is scoped.
    return providerMineMsgModel(module, modelProvider.get());
  }

  public static MineMsgModule_ProviderMineMsgModelFactory create(MineMsgModule module,
      Provider<MineMsgModel> modelProvider) {
    return new MineMsgModule_ProviderMineMsgModelFactory(module, modelProvider);
  }

  public static MineMsgContract.MineMsgModel providerMineMsgModel(MineMsgModule instance,
      MineMsgModel model) {
    // A null return throws NullPointerException with this message instead of injecting null.
    return Preconditions.checkNotNull(instance.providerMineMsgModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
