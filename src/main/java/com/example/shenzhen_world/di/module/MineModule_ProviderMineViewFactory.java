/*
 * Hands MineModule's view to Dagger: get() runs the static providerMineView with the held module,
 * and that method is where a null from the module is caught.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineModule_ProviderMineViewFactory implements Factory<MineContract.MineView> {
  private final MineModule module;

  public MineModule_ProviderMineViewFactory(MineModule module) {
    this.module = module;
  }

  @Override
  public MineContract.MineView get() {
    return providerMineView(module);
  }

  public static MineModule_ProviderMineViewFactory create(MineModule module) {
    return new MineModule_ProviderMineViewFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException with this message rather than a null
   * injected into the mine screen.
   */
  public static MineContract.MineView providerMineView(MineModule instance) {
    return Preconditions.checkNotNull(instance.providerMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
