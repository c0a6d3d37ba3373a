/*
 * Puts together the parking screen: the builder takes a StopCarModule and an AppComponent, and the
 * constructor links providers so that inject(StopCarActivity) can pass in a StopCarPresenter. The
 * repository manager from the AppComponent feeds StopCarModel. The module's provider methods then
 * supply the StopCarContract model, fed by that StopCarModel, and the StopCarContract view. The
 * presenter factory takes both. Each link except the repository manager adapter is a DoubleCheck
 * provider, so one component instance makes its model, view and presenter once and hands the same
 * ones to every activity it injects.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.StopCarModule;
import com.example.shenzhen_world.di.module.StopCarModule_ProviderStopCarModelFactory;
import com.example.shenzhen_world.di.module.StopCarModule_ProviderStopCarViewFactory;
import com.example.shenzhen_world.mvp.contract.StopCarContract;
import com.example.shenzhen_world.mvp.model.StopCarModel;
import com.example.shenzhen_world.mvp.model.StopCarModel_Factory;
import com.example.shenzhen_world.mvp.presenter.StopCarPresenter;
import com.example.shenzhen_world.mvp.presenter.StopCarPresenter_Factory;
import com.example.shenzhen_world.mvp.view.activity.StopCarActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStopCarComponent implements StopCarComponent {
  /**
   * Not cached, so every read asks the AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<StopCarModel> stopCarModelProvider;

  /**
   * Wraps the module's model method, which is fed the concrete StopCarModel from the field above.
   */
  private Provider<StopCarContract.StopCarModel> providerStopCarModelProvider;

  private Provider<StopCarContract.StopCarView> providerStopCarViewProvider;

  private Provider<StopCarPresenter> stopCarPresenterProvider;

  private DaggerStopCarComponent(
      StopCarModule stopCarModuleParam, AppComponent appComponentParam) {

    initialize(stopCarModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields must be set in this order, because each factory captures the earlier fields as
   * arguments. Swapping two lines would give a factory a null provider.
   */
  private void initialize(
      final StopCarModule stopCarModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.stopCarModelProvider =
        DoubleCheck.provider(StopCarModel_Factory.create(repositoryManagerProvider));
    this.providerStopCarModelProvider =
        DoubleCheck.provider(
            StopCarModule_ProviderStopCarModelFactory.create(
                stopCarModuleParam, stopCarModelProvider));
    this.providerStopCarViewProvider =
        DoubleCheck.provider(StopCarModule_ProviderStopCarViewFactory.create(stopCarModuleParam));
    this.stopCarPresenterProvider =
        DoubleCheck.provider(
            StopCarPresenter_Factory.create(providerStopCarModelProvider, providerStopCarViewProvider));
  }

  @Override
  public void inject(StopCarActivity stopCarActivity) {
    injectStopCarActivity(stopCarActivity);
  }

  /**
   * The first call triggers creation of the whole chain. Later calls reuse the cached presenter.
   * The same activity is returned.
   */
  private StopCarActivity injectStopCarActivity(StopCarActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, stopCarPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private StopCarModule stopCarModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Null is rejected at once with NullPointerException.
     */
    public Builder stopCarModule(StopCarModule stopCarModule) {
      this.stopCarModule = Preconditions.checkNotNull(stopCarModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if stopCarModule or appComponent was not set before this call.
     */
    public StopCarComponent build() {
      Preconditions.checkBuilderRequirement(stopCarModule, StopCarModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerStopCarComponent(stopCarModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null repository manager from the AppComponent raises NullPointerException with the message
     * below.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
