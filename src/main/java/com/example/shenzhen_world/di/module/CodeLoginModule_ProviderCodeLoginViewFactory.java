/*
 * Hands out the code-login view by delegating each get to the module's providerCodeLoginView, with
 * no caching.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.CodeLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CodeLoginModule_ProviderCodeLoginViewFactory
    implements Factory<CodeLoginContract.CodeLoginView> {
  private final CodeLoginModule module;

  public CodeLoginModule_ProviderCodeLoginViewFactory(CodeLoginModule module) {
    this.module = module;
  }

  @Override
  public CodeLoginContract.CodeLoginView get() {
    return providerCodeLoginView(module);
  }

  public static CodeLoginModule_ProviderCodeLoginViewFactory create(CodeLoginModule module) {
    return new CodeLoginModule_ProviderCodeLoginViewFactory(module);
  }

  /**
   * Fails with NullPointerException if the module holds a null view, so a module constructed with
   * null breaks on the first request.
   */
  public static CodeLoginContract.CodeLoginView providerCodeLoginView(CodeLoginModule instance) {
    return Preconditions.checkNotNull(
        instance.providerCodeLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
