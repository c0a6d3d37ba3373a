/*
 * Supplies FlowerContract.FlowerView to Dagger from the view stored in a FlowerModule; get and the
 * static providerFlowerView do the same work, and the static method can be used without creating a
 * factory.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.FlowerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlowerModule_ProviderFlowerViewFactory
    implements Factory<FlowerContract.FlowerView> {
  private final FlowerModule module;

  public FlowerModule_ProviderFlowerViewFactory(FlowerModule module) {
    this.module = module;
  }

  @Override
  public FlowerContract.FlowerView get() {
    return providerFlowerView(module);
  }

  public static FlowerModule_ProviderFlowerViewFactory create(FlowerModule module) {
    return new FlowerModule_ProviderFlowerViewFactory(module);
  }

  public static FlowerContract.FlowerView providerFlowerView(FlowerModule instance) {
    // If the module was constructed with a null view, this is where the NullPointerException
    // surfaces.
    return Preconditions.checkNotNull(
        instance.providerFlowerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
