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
public final class MessageModule_ProviderMainModelFactory
    implements Factory<MessageContract.MessageModel> {
  private final MessageModule module;

  private final Provider<MessageModel> modelProvider;

  public MessageModule_ProviderMainModelFactory(
      MessageModule module, Provider<MessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageContract.MessageModel get() {
    return providerMainModel(module, modelProvider.get());
  }

  public static MessageModule_ProviderMainModelFactory create(
      MessageModule module, Provider<MessageModel> modelProvider) {
    return new MessageModule_ProviderMainModelFactory(module, modelProvider);
  }

  public static MessageContract.MessageModel providerMainModel(
      MessageModule instance, MessageModel model) {
    return Preconditions.checkNotNull(
        instance.providerMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
