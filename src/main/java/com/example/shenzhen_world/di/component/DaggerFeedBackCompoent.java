/*
 * Builds the dependency graph for the feedback screen. builder() collects a FeedBackModule and an
 * AppComponent, initialize connects the providers in dependency order, and inject sets the
 * presenter on a FeedBackActivity. Objects are made only when first asked for. Injecting builds
 * the presenter from the contract model and view, and the model from the repository manager
 * supplied by AppComponent. DoubleCheck caching keeps one presenter, one model and one view per
 * component instance.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.FeedBackModule;
import com.example.shenzhen_world.di.module.FeedBackModule_ProviderFeedBackModelFactory;
import com.example.shenzhen_world.di.module.FeedBackModule_ProviderFeedBackViewFactory;
import com.example.shenzhen_world.mvp.contract.FeedBackContract;
import com.example.shenzhen_world.mvp.model.FeedBackModel;
import com.example.shenzhen_world.mvp.model.FeedBackModel_Factory;
import com.example.shenzhen_world.mvp.presenter.FeedBackPresenter;
import com.example.shenzhen_world.mvp.presenter.FeedBackPresenter_Factory;
import com.example.shenzhen_world.mvp.view.activity.FeedBackActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedBackCompoent implements FeedBackCompoent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<FeedBackModel> feedBackModelProvider;

  private Provider<FeedBackContract.FeedBackModel> providerFeedBackModelProvider;

  private Provider<FeedBackContract.FeedBackView> providerFeedBackViewProvider;

  private Provider<FeedBackPresenter> feedBackPresenterProvider;

  private DaggerFeedBackCompoent(FeedBackModule feedBackModuleParam, AppComponent appComponentParam) {
    initialize(feedBackModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FeedBackModule feedBackModuleParam,
      final AppComponent appComponentParam) {
    // This provider is uncached and re-queries AppComponent on each get. The model provider below
    // is its only reader, and that provider is cached.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.feedBackModelProvider = DoubleCheck.provider(FeedBackModel_Factory.create(repositoryManagerProvider));
    this.providerFeedBackModelProvider = DoubleCheck.provider(FeedBackModule_ProviderFeedBackModelFactory.create(feedBackModuleParam, feedBackModelProvider));
    this.providerFeedBackViewProvider = DoubleCheck.provider(FeedBackModule_ProviderFeedBackViewFactory.create(feedBackModuleParam));
    this.feedBackPresenterProvider = DoubleCheck.provider(FeedBackPresenter_Factory.create(providerFeedBackModelProvider, providerFeedBackViewProvider));
  }

  @Override
  public void inject(FeedBackActivity activity) {
    injectFeedBackActivity(activity);
  }

  private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
    // The first call creates the chain. Repeated calls on this component reuse the same presenter
    // for every injected activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, feedBackPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FeedBackModule feedBackModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder feedBackModule(FeedBackModule feedBackModule) {
      // The setter rejects a null module at once with a NullPointerException.
      this.feedBackModule = Preconditions.checkNotNull(feedBackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FeedBackCompoent build() {
      // build throws an IllegalStateException naming the type whose setter was never called.
      Preconditions.checkBuilderRequirement(feedBackModule, FeedBackModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFeedBackCompoent(feedBackModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from AppComponent fails here with this message when the model is
      // first needed.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
