/*
 * Gives Dagger the car screen's mCarView by calling MyCarModule through the static
 * providerMyCarView, which both get() and direct callers use.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.MyCarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCarModule_ProviderMyCarViewFactory implements Factory<MyCarContract.mCarView> {
  private final MyCarModule module;

  public MyCarModule_ProviderMyCarViewFactory(MyCarModule module) {
    this.module = module;
  }

  @Override
  public MyCarContract.mCarView get() {
    return providerMyCarView(module);
  }

  public static MyCarModule_ProviderMyCarViewFactory create(MyCarModule module) {
    return new MyCarModule_ProviderMyCarViewFactory(module);
  }

  /**
   * Each call reaches the module afresh; a null return fails here with a NullPointerException and
   * the message below, not later where the view is used.
   */
  public static MyCarContract.mCarView providerMyCarView(MyCarModule instance) {
    return Preconditions.checkNotNull(instance.providerMyCarView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
