package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps only the module; get() returns the view supplied when the module was built.
 */
public final class MessageModule_ProviderMainViewFactory
    implements Factory<MessageContract.MessageView> {
  private final MessageModule module;

  public MessageModule_ProviderMainViewFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageContract.MessageView get() {
    return providerMainView(module);
  }

  public static MessageModule_ProviderMainViewFactory create(MessageModule module) {
    return new MessageModule_ProviderMainViewFactory(module);
  }

  /**
   * Throws NullPointerException when the module holds a null view.
   */
  public static MessageContract.MessageView providerMainView(MessageModule instance) {
    return Preconditions.checkNotNull(
        instance.providerMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
