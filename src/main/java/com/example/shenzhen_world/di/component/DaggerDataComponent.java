/*
 * Wires the object graph for the data fragment. The Builder takes a DataModule and an
 * AppComponent, initialize chains the providers, and inject gives a DataFragment its presenter
 * through the fragment base class's member injector. The first inject resolves the presenter,
 * which resolves the contract model and view; the model then asks AppComponent for the repository
 * manager. Every provider except the repository manager is DoubleCheck-cached, so each component
 * instance keeps a single presenter.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.DataModule;
import com.example.shenzhen_world.di.module.DataModule_ProviderDataModelFactory;
import com.example.shenzhen_world.di.module.DataModule_ProviderDataViewFactory;
import com.example.shenzhen_world.mvp.contract.DataContract;
import com.example.shenzhen_world.mvp.model.DataModel;
import com.example.shenzhen_world.mvp.model.DataModel_Factory;
import com.example.shenzhen_world.mvp.presenter.DataPresenter;
import com.example.shenzhen_world.mvp.presenter.DataPresenter_Factory;
import com.example.shenzhen_world.mvp.view.fragment.DataFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDataComponent implements DataComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<DataModel> dataModelProvider;

  private Provider<DataContract.DataModel> providerDataModelProvider;

  private Provider<DataContract.DataView> providerDataViewProvider;

  private Provider<DataPresenter> dataPresenterProvider;

  private DaggerDataComponent(DataModule dataModuleParam, AppComponent appComponentParam) {
    initialize(dataModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DataModule dataModuleParam, final AppComponent appComponentParam) {
    // This provider is uncached and asks AppComponent on each get. Only the cached model provider
    // reads it.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.dataModelProvider = DoubleCheck.provider(DataModel_Factory.create(repositoryManagerProvider));
    this.providerDataModelProvider = DoubleCheck.provider(DataModule_ProviderDataModelFactory.create(dataModuleParam, dataModelProvider));
    this.providerDataViewProvider = DoubleCheck.provider(DataModule_ProviderDataViewFactory.create(dataModuleParam));
    this.dataPresenterProvider = DoubleCheck.provider(DataPresenter_Factory.create(providerDataModelProvider, providerDataViewProvider));
  }

  @Override
  public void inject(DataFragment dataFragment) {
    injectDataFragment(dataFragment);
  }

  private DataFragment injectDataFragment(DataFragment instance) {
    // Fragments injected by the same component receive one shared presenter, created on the first
    // call.
    BaseFragment_MembersInjector.injectMPresenter(instance, dataPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private DataModule dataModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder dataModule(DataModule dataModule) {
      // A null module throws a NullPointerException right away.
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DataComponent build() {
      // If dataModule or appComponent was never set, build throws an IllegalStateException naming
      // that type.
      Preconditions.checkBuilderRequirement(dataModule, DataModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDataComponent(dataModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If AppComponent yields null, this throws a NullPointerException with this message when the
      // model is first built.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
