/*
 * Provides KdActivity with a KdPresenter through a Dagger graph. The Builder receives a KdModule
 * and the shared AppComponent. The private constructor chains providers from the AppComponent's
 * repository manager to KdModel, through the module's model and view methods, to KdPresenter.
 * Every provider after the repository manager is memoized per component. inject() is the only
 * entry that pulls objects from the graph, and it runs once the component has been built.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.KdModule;
import com.example.shenzhen_world.di.module.KdModule_ProviderKdModelFactory;
import com.example.shenzhen_world.di.module.KdModule_ProviderKdrViewFactory;
import com.example.shenzhen_world.mvp.contract.KdContract;
import com.example.shenzhen_world.mvp.model.KdModel;
import com.example.shenzhen_world.mvp.model.KdModel_Factory;
import com.example.shenzhen_world.mvp.presenter.KdPresenter;
import com.example.shenzhen_world.mvp.presenter.KdPresenter_Factory;
import com.example.shenzhen_world.mvp.view.activity.KdActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKdComponent implements KdComponent {
  /**
   * Re-queries the AppComponent on each get(). It is read only through the cached KdModel
   * provider.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<KdModel> kdModelProvider;

  private Provider<KdContract.KdModel> providerKdModelProvider;

  private Provider<KdContract.KdView> providerKdrViewProvider;

  private Provider<KdPresenter> kdPresenterProvider;

  private DaggerKdComponent(KdModule kdModuleParam, AppComponent appComponentParam) {

    initialize(kdModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built from fields assigned on earlier lines, so reordering would pass null
   * providers into the factories.
   */
  private void initialize(final KdModule kdModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.kdModelProvider = DoubleCheck.provider(KdModel_Factory.create(repositoryManagerProvider));
    this.providerKdModelProvider = DoubleCheck.provider(KdModule_ProviderKdModelFactory.create(kdModuleParam, kdModelProvider));
    // The view comes from the module alone and does not depend on the model chain.
    this.providerKdrViewProvider = DoubleCheck.provider(KdModule_ProviderKdrViewFactory.create(kdModuleParam));
    // KdPresenter is built from the contract-typed model and view providers, not from KdModel
    // directly, and is cached once per component.
    this.kdPresenterProvider = DoubleCheck.provider(KdPresenter_Factory.create(providerKdModelProvider, providerKdrViewProvider));
  }

  @Override
  public void inject(KdActivity kdActivity) {
    injectKdActivity(kdActivity);
  }

  private KdActivity injectKdActivity(KdActivity instance) {
    // The first call builds the whole chain. Later calls hand over the same cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, kdPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private KdModule kdModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * NullPointerException is thrown immediately for a null module.
     */
    public Builder kdModule(KdModule kdModule) {
      this.kdModule = Preconditions.checkNotNull(kdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException if kdModule or appComponent was never set.
     */
    public KdComponent build() {
      Preconditions.checkBuilderRequirement(kdModule, KdModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerKdComponent(kdModule, appComponent);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null repository manager into a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
