/*
 * Dagger factory for KdPresenter, holding a model Provider and a rootview Provider. get() pulls
 * one object from each Provider per call and constructs a fresh presenter, so any sharing of
 * instances is decided by the Providers. create is the static way to build the factory, and
 * newInstance constructs a presenter directly from objects already in hand.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.KdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KdPresenter_Factory implements Factory<KdPresenter> {
  private final Provider<KdContract.KdModel> modelProvider;

  private final Provider<KdContract.KdView> rootviewProvider;

  public KdPresenter_Factory(
      Provider<KdContract.KdModel> modelProvider,
      Provider<KdContract.KdView> rootviewProvider) {
    this.modelProvider = modelProvider;
    this.rootviewProvider = rootviewProvider;
  }

  @Override
  public KdPresenter get() {
    return new KdPresenter(modelProvider.get(), rootviewProvider.get());
  }

  public static KdPresenter_Factory create(
      Provider<KdContract.KdModel> modelProvider,
      Provider<KdContract.KdView> rootviewProvider) {
    return new KdPresenter_Factory(modelProvider, rootviewProvider);
  }

  /** Proxies {@link KdPresenter#KdPresenter(KdContract.KdModel, KdContract.KdView)}. */
  public static KdPresenter newInstance(
      KdContract.KdModel model, KdContract.KdView rootview) {
    return new KdPresenter(model, rootview);
  }
}
