/*
 * Supplies AnnouncementContract.AnnouncementModel by taking an AnnouncementModel from the given
 * provider and passing it through the module's providerAncModel. Each get repeats both steps with
 * no caching of its own; a caller that needs one shared instance must wrap the factory, as
 * DoubleCheck does in the component above.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.AnnouncementContract;
import com.example.shenzhen_world.mvp.model.AnnouncementModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnouncementModule_ProviderAncModelFactory
    implements Factory<AnnouncementContract.AnnouncementModel> {
  private final AnnouncementModule module;

  private final Provider<AnnouncementModel> modelProvider;

  public AnnouncementModule_ProviderAncModelFactory(
      AnnouncementModule module, Provider<AnnouncementModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AnnouncementContract.AnnouncementModel get() {
    return providerAncModel(module, modelProvider.get());
  }

  public static AnnouncementModule_ProviderAncModelFactory create(
      AnnouncementModule module, Provider<AnnouncementModel> modelProvider) {
    return new AnnouncementModule_ProviderAncModelFactory(module, modelProvider);
  }

  /**
   * Static form that get delegates to; a null result from the module method becomes a
   * NullPointerException with the message below.
   */
  public static AnnouncementContract.AnnouncementModel providerAncModel(
      AnnouncementModule instance, AnnouncementModel model) {
    return Preconditions.checkNotNull(
        instance.providerAncModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
