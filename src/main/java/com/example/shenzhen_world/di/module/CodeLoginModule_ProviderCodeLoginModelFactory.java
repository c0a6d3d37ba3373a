/*
 * Yields the code-login contract model by fetching a CodeLoginModel from modelProvider and passing
 * it to the module's providerCodeLoginModel; each get repeats both steps.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.CodeLoginContract;
import com.example.shenzhen_world.mvp.model.CodeLoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CodeLoginModule_ProviderCodeLoginModelFactory
    implements Factory<CodeLoginContract.CodeLoginModel> {
  private final CodeLoginModule module;

  private final Provider<CodeLoginModel> modelProvider;

  public CodeLoginModule_ProviderCodeLoginModelFactory(
      CodeLoginModule module, Provider<CodeLoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CodeLoginContract.CodeLoginModel get() {
    // No caching at this level: two gets return whatever modelProvider gives on each call, which
    // may be distinct objects.
    return providerCodeLoginModel(module, modelProvider.get());
  }

  public static CodeLoginModule_ProviderCodeLoginModelFactory create(
      CodeLoginModule module, Provider<CodeLoginModel> modelProvider) {
    return new CodeLoginModule_ProviderCodeLoginModelFactory(module, modelProvider);
  }

  /**
   * Throws NullPointerException rather than passing on a null from the module method.
   */
  public static CodeLoginContract.CodeLoginModel providerCodeLoginModel(
      CodeLoginModule instance, CodeLoginModel model) {
    return Preconditions.checkNotNull(
        instance.providerCodeLoginModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
