package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.MyCarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view the MyCarModule was built with. It is the same object each call, since only the
 * constructor sets it.
 */
public final class MyCarModule_ProviderMainViewFactory implements Factory<MyCarContract.mCarView> {
  private final MyCarModule module;

  public MyCarModule_ProviderMainViewFactory(MyCarModule module) {
    this.module = module;
  }

  @Override
  public MyCarContract.mCarView get() {
    return providerMainView(module);
  }

  public static MyCarModule_ProviderMainViewFactory create(MyCarModule module) {
    return new MyCarModule_ProviderMainViewFactory(module);
  }

  public static MyCarContract.mCarView providerMainView(MyCarModule instance) {
    // A null view fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.providerMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
