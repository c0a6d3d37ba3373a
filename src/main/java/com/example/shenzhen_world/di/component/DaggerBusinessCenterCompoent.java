/*
 * Assembles and keeps the dependency graph behind the business center screen. builder() gathers a
 * BusinessCenterModule and an AppComponent, the private constructor links the providers once, and
 * inject gives a BusinessCenterActivity its presenter. Creation is lazy. The first inject asks for
 * the presenter, which asks for the contract model and view; the contract model asks for the
 * concrete model, which asks AppComponent for the repository manager. DoubleCheck caching makes
 * every object in that chain single per component instance.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.BusinessCenterModule;
import com.example.shenzhen_world.di.module.BusinessCenterModule_ProviderBusinessCenterModelFactory;
import com.example.shenzhen_world.di.module.BusinessCenterModule_ProviderBusinessCenterViewFactory;
import com.example.shenzhen_world.mvp.contract.BusinessCenterContract;
import com.example.shenzhen_world.mvp.model.BusinessCenterModel;
import com.example.shenzhen_world.mvp.model.BusinessCenterModel_Factory;
import com.example.shenzhen_world.mvp.presenter.BusinessConterPresenter;
import com.example.shenzhen_world.mvp.presenter.BusinessConterPresenter_Factory;
import com.example.shenzhen_world.mvp.view.activity.BusinessCenterActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBusinessCenterCompoent implements BusinessCenterCompoent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<BusinessCenterModel> businessCenterModelProvider;

  private Provider<BusinessCenterContract.BusinessCenterModel> providerBusinessCenterModelProvider;

  private Provider<BusinessCenterContract.BusinessCenterView> providerBusinessCenterViewProvider;

  private Provider<BusinessConterPresenter> businessConterPresenterProvider;

  /**
   * The constructor is private, so the only way in is builder().build(), which has already checked
   * both arguments.
   */
  private DaggerBusinessCenterCompoent(BusinessCenterModule businessCenterModuleParam, AppComponent appComponentParam) {
    initialize(businessCenterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BusinessCenterModule businessCenterModuleParam,
      final AppComponent appComponentParam) {
    // This provider stays uncached and queries AppComponent on every get. Only the cached model
    // provider below reads it.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.businessCenterModelProvider = DoubleCheck.provider(BusinessCenterModel_Factory.create(repositoryManagerProvider));
    this.providerBusinessCenterModelProvider = DoubleCheck.provider(BusinessCenterModule_ProviderBusinessCenterModelFactory.create(businessCenterModuleParam, businessCenterModelProvider));
    // The view comes only from the module, with no other dependency, so it can be resolved
    // independently of the model chain.
    this.providerBusinessCenterViewProvider = DoubleCheck.provider(BusinessCenterModule_ProviderBusinessCenterViewFactory.create(businessCenterModuleParam));
    this.businessConterPresenterProvider = DoubleCheck.provider(BusinessConterPresenter_Factory.create(providerBusinessCenterModelProvider, providerBusinessCenterViewProvider));
  }

  @Override
  public void inject(BusinessCenterActivity activity) {
    injectBusinessCenterActivity(activity);
  }

  private BusinessCenterActivity injectBusinessCenterActivity(BusinessCenterActivity instance) {
    // The first call builds the whole chain. Later calls on this component reuse the same
    // presenter, so two activities injected by one component share it.
    BaseActivity_MembersInjector.injectMPresenter(instance, businessConterPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BusinessCenterModule businessCenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder businessCenterModule(BusinessCenterModule businessCenterModule) {
      // A null module is rejected here with a NullPointerException.
      this.businessCenterModule = Preconditions.checkNotNull(businessCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public BusinessCenterCompoent build() {
      // If the matching setter was skipped, this throws an IllegalStateException that names the
      // missing class.
      Preconditions.checkBuilderRequirement(businessCenterModule, BusinessCenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBusinessCenterCompoent(businessCenterModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If repositoryManager() returns null, this fails with a NullPointerException carrying this
      // message when the model is first created.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
