/*
 * Supplies KdContract.KdView to Dagger from the view held by a KdModule, with get and create
 * wrapping the static providerKdrView.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.KdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KdModule_ProviderKdrViewFactory implements Factory<KdContract.KdView> {
  private final KdModule module;

  public KdModule_ProviderKdrViewFactory(KdModule module) {
    this.module = module;
  }

  @Override
  public KdContract.KdView get() {
    return providerKdrView(module);
  }

  public static KdModule_ProviderKdrViewFactory create(KdModule module) {
    return new KdModule_ProviderKdrViewFactory(module);
  }

  public static KdContract.KdView providerKdrView(KdModule instance) {
    // Throws NullPointerException with this message when the module holds a null view, rather than
    // returning null to the injection site.
    return Preconditions.checkNotNull(
        instance.providerKdrView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
