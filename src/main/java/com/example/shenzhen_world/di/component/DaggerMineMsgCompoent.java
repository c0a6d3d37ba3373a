/*
 * Builds the object graph for the message screen and delivers a MineMsgPresenter to a
 * MineMsgActivity. builder() returns the only way to reach the private constructor. build()
 * requires both a MineMsgModule and an AppComponent. initialize then chains providers: repository
 * manager, MineMsgModel, the module's contract model and view, and finally the presenter factory
 * that takes both. Each DoubleCheck link builds its value on first request and keeps it, so all
 * activities injected through one component instance share one model, one view binding and one
 * presenter.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.MineMsgModule;
import com.example.shenzhen_world.di.module.MineMsgModule_ProviderMineMsgModelFactory;
import com.example.shenzhen_world.di.module.MineMsgModule_ProviderMineMsgViewFactory;
import com.example.shenzhen_world.mvp.contract.MineMsgContract;
import com.example.shenzhen_world.mvp.model.MineMsgModel;
import com.example.shenzhen_world.mvp.model.MineMsgModel_Factory;
import com.example.shenzhen_world.mvp.presenter.MineMsgPresenter;
import com.example.shenzhen_world.mvp.presenter.MineMsgPresenter_Factory;
import com.example.shenzhen_world.mvp.view.activity.MineMsgActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineMsgCompoent implements MineMsgCompoent {
  /**
   * Not memoized: every get() goes back to the AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MineMsgModel> mineMsgModelProvider;

  /**
   * Holds the contract-typed model that the module's provider method returns when given the
   * concrete MineMsgModel from the field above.
   */
  private Provider<MineMsgContract.MineMsgModel> providerMineMsgModelProvider;

  private Provider<MineMsgContract.MineMsgView> providerMineMsgViewProvider;

  private Provider<MineMsgPresenter> mineMsgPresenterProvider;

  private DaggerMineMsgCompoent(MineMsgModule mineMsgModuleParam, AppComponent appComponentParam) {

    initialize(mineMsgModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment consumes fields set by earlier lines. Reordering them would hand a null
   * provider to a factory's create call.
   */
  private void initialize(
      final MineMsgModule mineMsgModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.mineMsgModelProvider =
        DoubleCheck.provider(MineMsgModel_Factory.create(repositoryManagerProvider));
    this.providerMineMsgModelProvider =
        DoubleCheck.provider(
            MineMsgModule_ProviderMineMsgModelFactory.create(
                mineMsgModuleParam, mineMsgModelProvider));
    this.providerMineMsgViewProvider =
        DoubleCheck.provider(MineMsgModule_ProviderMineMsgViewFactory.create(mineMsgModuleParam));
    this.mineMsgPresenterProvider =
        DoubleCheck.provider(
            MineMsgPresenter_Factory.create(
                providerMineMsgModelProvider, providerMineMsgViewProvider));
  }

  @Override
  public void inject(MineMsgActivity mineMsgActivity) {
    injectMineMsgActivity(mineMsgActivity);
  }

  private MineMsgActivity injectMineMsgActivity(MineMsgActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mineMsgPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MineMsgModule mineMsgModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A null module fails at once with NullPointerException rather than later in build(). Calling
     * this again overwrites the earlier value.
     */
    public Builder mineMsgModule(MineMsgModule mineMsgModule) {
      this.mineMsgModule = Preconditions.checkNotNull(mineMsgModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * If mineMsgModule or appComponent is still unset, this throws IllegalStateException naming
     * the missing class.
     */
    public MineMsgCompoent build() {
      Preconditions.checkBuilderRequirement(mineMsgModule, MineMsgModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMineMsgCompoent(mineMsgModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null repository manager from the AppComponent is turned into a NullPointerException
     * carrying the message below.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
