/*
 * Wires the Mine screen. The builder collects a MineModule and an AppComponent, the private
 * constructor links a chain of providers once, and inject(MineFragment) pulls a MinePresenter from
 * that chain and hands it to the fragment. The chain runs from the app-wide repository manager to
 * MineModel, through the module's model and view provider methods, and into MinePresenter_Factory.
 * Every link except the repository manager adapter is wrapped in DoubleCheck, so each object is
 * made on its first get() and then reused for the life of this component instance.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.MineModule;
import com.example.shenzhen_world.di.module.MineModule_ProviderMineModelFactory;
import com.example.shenzhen_world.di.module.MineModule_ProviderMineViewFactory;
import com.example.shenzhen_world.mvp.contract.MineContract;
import com.example.shenzhen_world.mvp.model.MineModel;
import com.example.shenzhen_world.mvp.model.MineModel_Factory;
import com.example.shenzhen_world.mvp.presenter.MinePresenter;
import com.example.shenzhen_world.mvp.presenter.MinePresenter_Factory;
import com.example.shenzhen_world.mvp.view.fragment.MineFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineComponent implements MineComponent {
  /**
   * Root of the chain: an adapter that asks the AppComponent for the repository manager each time
   * it is read.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MineModel> mineModelProvider;

  private Provider<MineContract.MineModel> providerMineModelProvider;

  private Provider<MineContract.MineView> providerMineViewProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private DaggerMineComponent(MineModule mineModuleParam, AppComponent appComponentParam) {

    initialize(mineModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory receives, as arguments, the provider fields assigned above
   * it. Moving a line upward would pass a still-null field into a factory.
   */
  private void initialize(final MineModule mineModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.mineModelProvider =
        DoubleCheck.provider(MineModel_Factory.create(repositoryManagerProvider));
    this.providerMineModelProvider =
        DoubleCheck.provider(
            MineModule_ProviderMineModelFactory.create(mineModuleParam, mineModelProvider));
    this.providerMineViewProvider =
        DoubleCheck.provider(MineModule_ProviderMineViewFactory.create(mineModuleParam));
    this.minePresenterProvider =
        DoubleCheck.provider(
            MinePresenter_Factory.create(providerMineModelProvider, providerMineViewProvider));
  }

  /**
   * The presenter provider is cached, so injecting several fragments through one component gives
   * them all the same presenter.
   */
  @Override
  public void inject(MineFragment mineFragment) {
    injectMineFragment(mineFragment);
  }

  /**
   * Returns the instance it was given, though inject ignores that value.
   */
  private MineFragment injectMineFragment(MineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, minePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MineModule mineModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder mineModule(MineModule mineModule) {
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called. The setters themselves
     * already reject null.
     */
    public MineComponent build() {
      Preconditions.checkBuilderRequirement(mineModule, MineModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMineComponent(mineModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Nothing is cached here. A null from repositoryManager() raises NullPointerException with the
     * message below.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
