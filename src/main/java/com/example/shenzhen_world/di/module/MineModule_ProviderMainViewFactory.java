package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps no instance of its own; every get() asks the module again for the view it was built with.
 */
public final class MineModule_ProviderMainViewFactory implements Factory<MineContract.MineView> {
  private final MineModule module;

  public MineModule_ProviderMainViewFactory(MineModule module) {
    this.module = module;
  }

  @Override
  public MineContract.MineView get() {
    return providerMainView(module);
  }

  public static MineModule_ProviderMainViewFactory create(MineModule module) {
    return new MineModule_ProviderMainViewFactory(module);
  }

  public static MineContract.MineView providerMainView(MineModule instance) {
    // If the module returns a null view, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.providerMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
