/*
 * Supplies CodeLoginPresenter to Dagger. It keeps providers for the model and the view; get pulls
 * one of each and constructs a fresh presenter on every call. create builds the factory from
 * providers, and newInstance builds a presenter from plain objects.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.CodeLoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeLoginPresenter_Factory implements Factory<CodeLoginPresenter> {
  private final Provider<CodeLoginContract.CodeLoginModel> modelProvider;

  private final Provider<CodeLoginContract.CodeLoginView> rootViewProvider;

  public CodeLoginPresenter_Factory(Provider<CodeLoginContract.CodeLoginModel> modelProvider,
      Provider<CodeLoginContract.CodeLoginView> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CodeLoginPresenter get() {
    // No caching: two calls give two presenters, each with whatever the providers hand back at
    // that moment.
    return new CodeLoginPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static CodeLoginPresenter_Factory create(
      Provider<CodeLoginContract.CodeLoginModel> modelProvider,
      Provider<CodeLoginContract.CodeLoginView> rootViewProvider) {
    return new CodeLoginPresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Useful when model and view are already at hand; no provider is touched.
   */
  public static CodeLoginPresenter newInstance(CodeLoginContract.CodeLoginModel model,
      CodeLoginContract.CodeLoginView rootView) {
    return new CodeLoginPresenter(model, rootView);
  }
}
