/*
 * Builds the Dagger object graph that gives FlowerActivity its presenter. A Builder collects a
 * FlowerModule and the app-wide AppComponent, the private constructor wires a chain of providers,
 * and inject() hands the finished FlowerPresenter to the activity. Data flows from the
 * AppComponent's repository manager into FlowerModel, then through the module's model and view
 * provider methods, and into FlowerPresenter. Each provider except the repository-manager one is
 * memoized per component instance. Callers must go through builder(), set both inputs and call
 * build() before inject().
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.FlowerModule;
import com.example.shenzhen_world.di.module.FlowerModule_ProviderFlowerModelFactory;
import com.example.shenzhen_world.di.module.FlowerModule_ProviderFlowerViewFactory;
import com.example.shenzhen_world.mvp.contract.FlowerContract;
import com.example.shenzhen_world.mvp.model.FlowerModel;
import com.example.shenzhen_world.mvp.model.FlowerModel_Factory;
import com.example.shenzhen_world.mvp.presenter.FlowerPresenter;
import com.example.shenzhen_world.mvp.presenter.FlowerPresenter_Factory;
import com.example.shenzhen_world.mvp.view.activity.FlowerActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFlowerComponent implements FlowerComponent {
  /**
   * Not memoized: each get() asks the AppComponent again. Within this class it is only handed to
   * the memoized model factory, so it is read when that model is first built.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<FlowerModel> flowerModelProvider;

  private Provider<FlowerContract.FlowerModel> providerFlowerModelProvider;

  private Provider<FlowerContract.FlowerView> providerFlowerViewProvider;

  private Provider<FlowerPresenter> flowerPresenterProvider;

  private DaggerFlowerComponent(FlowerModule flowerModuleParam, AppComponent appComponentParam) {

    initialize(flowerModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures provider fields assigned on earlier lines. Moving
   * a line above one it depends on would pass a still-null field into that factory.
   */
  private void initialize(final FlowerModule flowerModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // DoubleCheck.provider builds on the first get() under a lock and returns that same
    // FlowerModel on every later get() from this component.
    this.flowerModelProvider = DoubleCheck.provider(FlowerModel_Factory.create(repositoryManagerProvider));
    this.providerFlowerModelProvider = DoubleCheck.provider(FlowerModule_ProviderFlowerModelFactory.create(flowerModuleParam, flowerModelProvider));
    this.providerFlowerViewProvider = DoubleCheck.provider(FlowerModule_ProviderFlowerViewFactory.create(flowerModuleParam));
    this.flowerPresenterProvider = DoubleCheck.provider(FlowerPresenter_Factory.create(providerFlowerModelProvider, providerFlowerViewProvider));
  }

  @Override
  public void inject(FlowerActivity flowerActivity) {
    injectFlowerActivity(flowerActivity);
  }

  private FlowerActivity injectFlowerActivity(FlowerActivity instance) {
    // The first inject() creates the presenter together with its model and view. A second inject()
    // on the same component, even with another activity, receives that same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, flowerPresenterProvider.get());
    return instance;
  }

  /**
   * Neither input has a default, so both setters must be called before build().
   */
  public static final class Builder {
    private FlowerModule flowerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder flowerModule(FlowerModule flowerModule) {
      // Null is rejected here at once with a NullPointerException, not later in build().
      this.flowerModule = Preconditions.checkNotNull(flowerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FlowerComponent build() {
      // Throws IllegalStateException naming the class whose setter was never called.
      Preconditions.checkBuilderRequirement(flowerModule, FlowerModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFlowerComponent(flowerModule, appComponent);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent throws NullPointerException with this message rather than
      // reaching the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
