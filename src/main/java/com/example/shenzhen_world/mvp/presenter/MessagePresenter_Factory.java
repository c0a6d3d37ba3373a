/*
 * Dagger factory for MessagePresenter, keeping a Provider for the model and one for the view.
 * Every get() takes one instance from each Provider and calls the public constructor, so each call
 * yields a new presenter. create builds the factory around the Providers. newInstance constructs a
 * presenter from objects the caller already has.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.MessageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<MessageContract.MessageModel> modelProvider;

  private final Provider<MessageContract.MessageView> viewProvider;

  public MessagePresenter_Factory(
      Provider<MessageContract.MessageModel> modelProvider,
      Provider<MessageContract.MessageView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MessagePresenter get() {
    return new MessagePresenter(modelProvider.get(), viewProvider.get());
  }

  public static MessagePresenter_Factory create(
      Provider<MessageContract.MessageModel> modelProvider,
      Provider<MessageContract.MessageView> viewProvider) {
    return new MessagePresenter_Factory(modelProvider, viewProvider);
  }

  /** Proxies {@link MessagePresenter#MessagePresenter(MessageContract.MessageModel, MessageContract.MessageView)}. */
  public static MessagePresenter newInstance(
      MessageContract.MessageModel model, MessageContract.MessageView view) {
    return new MessagePresenter(model, view);
  }
}
