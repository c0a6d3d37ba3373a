/*
 * Creates DataPresenter objects for Dagger from a model provider and a view provider. get builds a
 * fresh presenter per call, create wraps the providers, and newInstance takes ready objects.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.DataContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataPresenter_Factory implements Factory<DataPresenter> {
  private final Provider<DataContract.DataModel> modelProvider;

  private final Provider<DataContract.DataView> viewProvider;

  public DataPresenter_Factory(Provider<DataContract.DataModel> modelProvider,
      Provider<DataContract.DataView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public DataPresenter get() {
    // Each call to get asks both providers again, so the presenter receives whatever they return
    // at that moment.
    return new DataPresenter(modelProvider.get(), viewProvider.get());
  }

  public static DataPresenter_Factory create(Provider<DataContract.DataModel> modelProvider,
      Provider<DataContract.DataView> viewProvider) {
    return new DataPresenter_Factory(modelProvider, viewProvider);
  }

  public static DataPresenter newInstance(DataContract.DataModel model,
      DataContract.DataView view) {
    return new DataPresenter(model, view);
  }
}
