/*
 * Creates the Dagger graph that gives MessageFragment a MessagePresenter. The Builder gathers a
 * MessageModule and the shared AppComponent. The constructor connects the AppComponent's
 * repository manager to MessageModel, routes it and a view through the module's provider methods,
 * and passes both to the presenter factory. Providers after the repository manager cache their
 * first result for the lifetime of this component. inject() fetches the presenter and sets it
 * through the base fragment's member injector.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.MessageModule;
import com.example.shenzhen_world.di.module.MessageModule_ProviderMessageModelFactory;
import com.example.shenzhen_world.di.module.MessageModule_ProviderMessageViewFactory;
import com.example.shenzhen_world.mvp.contract.MessageContract;
import com.example.shenzhen_world.mvp.model.MessageModel;
import com.example.shenzhen_world.mvp.model.MessageModel_Factory;
import com.example.shenzhen_world.mvp.presenter.MessagePresenter;
import com.example.shenzhen_world.mvp.presenter.MessagePresenter_Factory;
import com.example.shenzhen_world.mvp.view.fragment.MessageFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {
  /**
   * Forwards each get() to the AppComponent without caching. It is used here only by the memoized
   * MessageModel provider.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MessageModel> messageModelProvider;

  private Provider<MessageContract.MessageModel> providerMessageModelProvider;

  private Provider<MessageContract.MessageView> providerMessageViewProvider;

  private Provider<MessagePresenter> messagePresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), after both inputs have been checked.
   */
  private DaggerMessageComponent(MessageModule messageModuleParam, AppComponent appComponentParam) {

    initialize(messageModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every line depends on fields assigned before it, so the order must be kept for each factory to
   * receive a non-null provider.
   */
  private void initialize(final MessageModule messageModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // DoubleCheck makes this provider return the same MessageModel on every get() once the first
    // has been built.
    this.messageModelProvider = DoubleCheck.provider(MessageModel_Factory.create(repositoryManagerProvider));
    this.providerMessageModelProvider = DoubleCheck.provider(MessageModule_ProviderMessageModelFactory.create(messageModuleParam, messageModelProvider));
    this.providerMessageViewProvider = DoubleCheck.provider(MessageModule_ProviderMessageViewFactory.create(messageModuleParam));
    this.messagePresenterProvider = DoubleCheck.provider(MessagePresenter_Factory.create(providerMessageModelProvider, providerMessageViewProvider));
  }

  @Override
  public void inject(MessageFragment messageFragment) {
    injectMessageFragment(messageFragment);
  }

  private MessageFragment injectMessageFragment(MessageFragment instance) {
    // Asking for the presenter builds it on the first call. Later injects from this component
    // reuse that instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, messagePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MessageModule messageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws NullPointerException if given null.
     */
    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was skipped. Otherwise it returns a new
     * component with empty caches.
     */
    public MessageComponent build() {
      Preconditions.checkBuilderRequirement(messageModule, MessageModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMessageComponent(messageModule, appComponent);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Null from the AppComponent fails here with NullPointerException and this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
