/*
 * Builds AnnouncementPresenter instances for Dagger from two providers, one for the model and one
 * for the view. get constructs a new presenter on every call. create wraps a pair of providers in
 * a factory. newInstance builds a presenter directly from objects the caller already holds.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.AnnouncementContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementPresenter_Factory implements Factory<AnnouncementPresenter> {
  private final Provider<AnnouncementContract.AnnouncementModel> modelProvider;

  private final Provider<AnnouncementContract.AnnouncementView> rootViewProvider;

  public AnnouncementPresenter_Factory(
      Provider<AnnouncementContract.AnnouncementModel> modelProvider,
      Provider<AnnouncementContract.AnnouncementView> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AnnouncementPresenter get() {
    // The model is fetched before the view, matching the constructor's parameter order; each
    // provider is asked again on every call.
    return new AnnouncementPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static AnnouncementPresenter_Factory create(
      Provider<AnnouncementContract.AnnouncementModel> modelProvider,
      Provider<AnnouncementContract.AnnouncementView> rootViewProvider) {
    return new AnnouncementPresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Skips the providers entirely, so no lookup happens and the given model and view go straight
   * into the constructor.
   */
  public static AnnouncementPresenter newInstance(AnnouncementContract.AnnouncementModel model,
      AnnouncementContract.AnnouncementView rootView) {
    return new AnnouncementPresenter(model, rootView);
  }
}
