/*
 * Builds the Dagger graph that injects MerchantDetailActivity with its MerchantDetailPresenter.
 * The Builder collects a MerchantDetailModule and the shared AppComponent, and the private
 * constructor links the providers. The AppComponent's repository manager is fed to
 * MerchantDetailModel, which the module's detail-model method exposes as the contract model. The
 * module's detail-view method supplies the contract view, and both go into the presenter factory.
 * Model, view and presenter are created once per component on first demand. Callers use builder(),
 * set both inputs, build(), then inject().
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.MerchantDetailModule;
import com.example.shenzhen_world.di.module.MerchantDetailModule_ProviderDetailModelFactory;
import com.example.shenzhen_world.di.module.MerchantDetailModule_ProviderDetailViewFactory;
import com.example.shenzhen_world.mvp.contract.MerchantDetailContract;
import com.example.shenzhen_world.mvp.model.MerchantDetailModel;
import com.example.shenzhen_world.mvp.model.MerchantDetailModel_Factory;
import com.example.shenzhen_world.mvp.presenter.MerchantDetailPresenter;
import com.example.shenzhen_world.mvp.presenter.MerchantDetailPresenter_Factory;
import com.example.shenzhen_world.mvp.view.activity.MerchantDetailActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMerchantDetailCompoent implements MerchantDetailCompoent {
  /**
   * Unlike the other providers, this one is not memoized, so each get() calls the AppComponent.
   * Here it is only consumed by the cached model provider.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MerchantDetailModel> merchantDetailModelProvider;

  /**
   * Holds the module's view of the model as the contract interface; the concrete model field above
   * feeds it.
   */
  private Provider<MerchantDetailContract.MerchantDetailModel> providerDetailModelProvider;

  private Provider<MerchantDetailContract.MerchantDetailView> providerDetailViewProvider;

  private Provider<MerchantDetailPresenter> merchantDetailPresenterProvider;

  private DaggerMerchantDetailCompoent(MerchantDetailModule merchantDetailModuleParam,
      AppComponent appComponentParam) {

    initialize(merchantDetailModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned strictly in dependency order. For example, the presenter line needs both
   * the detail-model and detail-view fields set first, or its factory would capture null.
   */
  private void initialize(final MerchantDetailModule merchantDetailModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.merchantDetailModelProvider = DoubleCheck.provider(MerchantDetailModel_Factory.create(repositoryManagerProvider));
    this.providerDetailModelProvider = DoubleCheck.provider(MerchantDetailModule_ProviderDetailModelFactory.create(merchantDetailModuleParam, merchantDetailModelProvider));
    this.providerDetailViewProvider = DoubleCheck.provider(MerchantDetailModule_ProviderDetailViewFactory.create(merchantDetailModuleParam));
    // Caching the presenter means every get() on this component, including repeated inject()
    // calls, yields one MerchantDetailPresenter.
    this.merchantDetailPresenterProvider = DoubleCheck.provider(MerchantDetailPresenter_Factory.create(providerDetailModelProvider, providerDetailViewProvider));
  }

  @Override
  public void inject(MerchantDetailActivity merchantDetailActivity) {
    injectMerchantDetailActivity(merchantDetailActivity);
  }

  private MerchantDetailActivity injectMerchantDetailActivity(
      MerchantDetailActivity instance) {
    // Passes the cached presenter to the base activity's member injector. The first call here is
    // what actually constructs the model, view and presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, merchantDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Both fields start null and must be filled through the setters before build() will succeed.
   */
  public static final class Builder {
    private MerchantDetailModule merchantDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder merchantDetailModule(MerchantDetailModule merchantDetailModule) {
      // Rejects null with NullPointerException at the point of the call.
      this.merchantDetailModule = Preconditions.checkNotNull(merchantDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks that both inputs are present, throwing IllegalStateException naming the missing
     * class. Each call constructs a separate component with its own caches.
     */
    public MerchantDetailCompoent build() {
      Preconditions.checkBuilderRequirement(merchantDetailModule, MerchantDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMerchantDetailCompoent(merchantDetailModule, appComponent);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the AppComponent is reported as a NullPointerException with
      // this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
