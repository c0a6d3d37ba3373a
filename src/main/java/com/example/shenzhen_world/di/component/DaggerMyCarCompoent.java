/*
 * Assembles the dependencies behind the car screen and injects a MyCarPresenter into
 * MyCarActivity. A MyCarModule and an AppComponent come in through the builder. initialize links
 * the app's repository manager into MyCarModel, passes that model through the module's provider
 * method to get an MyCarContract.mCarModel, gets the MyCarContract.mCarView from the module, and
 * gives both to MyCarPresenter_Factory. Apart from the repository manager adapter, each link is a
 * DoubleCheck provider, so its object is made once per component instance on first request.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.MyCarModule;
import com.example.shenzhen_world.di.module.MyCarModule_ProviderMyCarModelFactory;
import com.example.shenzhen_world.di.module.MyCarModule_ProviderMyCarViewFactory;
import com.example.shenzhen_world.mvp.contract.MyCarContract;
import com.example.shenzhen_world.mvp.model.MyCarModel;
import com.example.shenzhen_world.mvp.model.MyCarModel_Factory;
import com.example.shenzhen_world.mvp.presenter.MyCarPresenter;
import com.example.shenzhen_world.mvp.presenter.MyCarPresenter_Factory;
import com.example.shenzhen_world.mvp.view.activity.MyCarActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyCarCompoent implements MyCarCompoent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MyCarModel> myCarModelProvider;

  /**
   * Caches whatever the module's model provider method returns for the MyCarModel it is given.
   */
  private Provider<MyCarContract.mCarModel> providerMyCarModelProvider;

  private Provider<MyCarContract.mCarView> providerMyCarViewProvider;

  /**
   * The presenter is made only on the first injection and is reused after that.
   */
  private Provider<MyCarPresenter> myCarPresenterProvider;

  private DaggerMyCarCompoent(MyCarModule myCarModuleParam, AppComponent appComponentParam) {

    initialize(myCarModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields passed to it at this moment. The assignments must
   * therefore stay in dependency order, or a factory would keep a null provider.
   */
  private void initialize(
      final MyCarModule myCarModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.myCarModelProvider =
        DoubleCheck.provider(MyCarModel_Factory.create(repositoryManagerProvider));
    this.providerMyCarModelProvider =
        DoubleCheck.provider(
            MyCarModule_ProviderMyCarModelFactory.create(myCarModuleParam, myCarModelProvider));
    this.providerMyCarViewProvider =
        DoubleCheck.provider(MyCarModule_ProviderMyCarViewFactory.create(myCarModuleParam));
    this.myCarPresenterProvider =
        DoubleCheck.provider(
            MyCarPresenter_Factory.create(providerMyCarModelProvider, providerMyCarViewProvider));
  }

  @Override
  public void inject(MyCarActivity myCarActivity) {
    injectMyCarActivity(myCarActivity);
  }

  /**
   * Places the presenter on the activity through the base activity's members injector, then
   * returns the same activity.
   */
  private MyCarActivity injectMyCarActivity(MyCarActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myCarPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyCarModule myCarModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects null at once with NullPointerException.
     */
    public Builder myCarModule(MyCarModule myCarModule) {
      this.myCarModule = Preconditions.checkNotNull(myCarModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when myCarModule or appComponent was never supplied.
     */
    public MyCarCompoent build() {
      Preconditions.checkBuilderRequirement(myCarModule, MyCarModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyCarCompoent(myCarModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Re-queries the AppComponent on every call without keeping the result. A null return throws
     * NullPointerException.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
