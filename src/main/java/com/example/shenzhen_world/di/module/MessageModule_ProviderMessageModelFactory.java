/*
 * Dagger factory for the MessageModel binding. It keeps a MessageModule and a MessageModel
 * provider. get takes a fresh provider result and routes it through the static
 * providerMessageModel, where the module converts it and a null result is rejected. Because the
 * method is static, it also serves callers that already hold a model.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.MessageContract;
import com.example.shenzhen_world.mvp.model.MessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() first obtains a MessageModel from modelProvider, then hands it to the module's
 * provider method.
 */
public final class MessageModule_ProviderMessageModelFactory
    implements Factory<MessageContract.MessageModel> {
  private final MessageModule module;

  private final Provider<MessageModel> modelProvider;

  public MessageModule_ProviderMessageModelFactory(
      MessageModule module, Provider<MessageModel> modelProvider) {
    // Stored as given; a null module or provider surfaces only when get runs.
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageContract.MessageModel get() {
    // Every call asks the provider again, so whether the same model comes back depends on that
    // provider's scoping.
    return providerMessageModel(module, modelProvider.get());
  }

  public static MessageModule_ProviderMessageModelFactory create(
      MessageModule module, Provider<MessageModel> modelProvider) {
    return new MessageModule_ProviderMessageModelFactory(module, modelProvider);
  }

  public static MessageContract.MessageModel providerMessageModel(
      MessageModule instance, MessageModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providerMessageModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
