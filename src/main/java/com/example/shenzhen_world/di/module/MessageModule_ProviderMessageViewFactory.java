/*
 * Supplies MessageContract.MessageView to Dagger by reading the view stored in a MessageModule;
 * get delegates to the static providerMessageView, and create wraps the public constructor.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProviderMessageViewFactory
    implements Factory<MessageContract.MessageView> {
  private final MessageModule module;

  public MessageModule_ProviderMessageViewFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageContract.MessageView get() {
    return providerMessageView(module);
  }

  public static MessageModule_ProviderMessageViewFactory create(MessageModule module) {
    return new MessageModule_ProviderMessageViewFactory(module);
  }

  public static MessageContract.MessageView providerMessageView(MessageModule instance) {
    // Each get reaches this same check and returns the one reference the module was built with.
    return Preconditions.checkNotNull(
        instance.providerMessageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
