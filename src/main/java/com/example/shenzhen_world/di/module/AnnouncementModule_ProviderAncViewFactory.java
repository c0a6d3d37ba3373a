/*
 * Supplies the announcement view by calling the module's providerAncView on each get, so every
 * call returns whatever view the module holds.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.AnnouncementContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnnouncementModule_ProviderAncViewFactory
    implements Factory<AnnouncementContract.AnnouncementView> {
  private final AnnouncementModule module;

  public AnnouncementModule_ProviderAncViewFactory(AnnouncementModule module) {
    this.module = module;
  }

  @Override
  public AnnouncementContract.AnnouncementView get() {
    return providerAncView(module);
  }

  public static AnnouncementModule_ProviderAncViewFactory create(AnnouncementModule module) {
    return new AnnouncementModule_ProviderAncViewFactory(module);
  }

  /**
   * A module constructed with a null view throws NullPointerException here, so the gap shows when
   * the view is requested rather than when it is used.
   */
  public static AnnouncementContract.AnnouncementView providerAncView(AnnouncementModule instance) {
    return Preconditions.checkNotNull(
        instance.providerAncView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
