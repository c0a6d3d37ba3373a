/*
 * Builds the object graph that gives WIFIActivity its WifiPresenter. The Builder collects a
 * WifiModule and an AppComponent, and the constructor wires a chain of providers once. The
 * AppComponent's repository manager feeds WifiModel, which passes through the module's model
 * binding. That binding and the module's view binding then build WifiPresenter, which inject
 * places on the activity.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.WifiModule;
import com.example.shenzhen_world.di.module.WifiModule_ProviderWifiModelFactory;
import com.example.shenzhen_world.di.module.WifiModule_ProviderWifiViewFactory;
import com.example.shenzhen_world.mvp.contract.WifiContract;
import com.example.shenzhen_world.mvp.model.WifiModel;
import com.example.shenzhen_world.mvp.model.WifiModel_Factory;
import com.example.shenzhen_world.mvp.presenter.WifiPresenter;
import com.example.shenzhen_world.mvp.presenter.WifiPresenter_Factory;
import com.example.shenzhen_world.mvp.view.activity.WIFIActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWifiComponent implements WifiComponent {
  /**
   * Points at the adapter below, which is not memoized, so each get asks the AppComponent again
   * for its repository manager.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<WifiModel> wifiModelProvider;

  private Provider<WifiContract.WifiModel> providerWifiModelProvider;

  private Provider<WifiContract.WifiView> providerWifiViewProvider;

  private Provider<WifiPresenter> wifiPresenterProvider;

  private DaggerWifiComponent(WifiModule wifiModuleParam, AppComponent appComponentParam) {

    initialize(wifiModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final WifiModule wifiModuleParam, final AppComponent appComponentParam) {

    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);

    // DoubleCheck makes the first get build the object and later gets on this component return
    // that same instance, so one component holds one model, one view and one presenter.
    this.wifiModelProvider =
        DoubleCheck.provider(WifiModel_Factory.create(repositoryManagerProvider));

    this.providerWifiModelProvider =
        DoubleCheck.provider(
            WifiModule_ProviderWifiModelFactory.create(
                wifiModuleParam, wifiModelProvider));

    this.providerWifiViewProvider =
        DoubleCheck.provider(WifiModule_ProviderWifiViewFactory.create(wifiModuleParam));

    // Assigned last because the factory captures the current values of the model and view provider
    // fields; assigning it earlier would capture nulls.
    this.wifiPresenterProvider =
        DoubleCheck.provider(
            WifiPresenter_Factory.create(
                providerWifiModelProvider, providerWifiViewProvider));
  }

  @Override
  public void inject(WIFIActivity arg0) {
    injectWIFIActivity(arg0);
  }

  /**
   * Sets the activity's mPresenter through the base activity injector; injecting twice from one
   * component hands over the same presenter, since its provider is memoized.
   */
  private WIFIActivity injectWIFIActivity(WIFIActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, wifiPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private WifiModule wifiModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder wifiModule(WifiModule wifiModule) {
      this.wifiModule = Preconditions.checkNotNull(wifiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must run before build; a missing one fails here with IllegalStateException,
     * while passing null to a setter fails at once through checkNotNull.
     */
    public WifiComponent build() {
      if (wifiModule == null) {
        throw new IllegalStateException(WifiModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWifiComponent(wifiModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null repository manager from the AppComponent throws here, so the failure shows where the
     * model is first built rather than later.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
