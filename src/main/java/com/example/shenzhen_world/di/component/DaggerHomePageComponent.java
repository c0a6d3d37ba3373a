/*
 * Assembles the Dagger graph that supplies HomePageFragment with its HomePagePresenter. The
 * Builder takes a HomePageModule plus the shared AppComponent. initialize() links the
 * AppComponent's repository manager to HomePageModel, passes that model and the module's view
 * through the module's provider methods, and feeds both into the presenter factory. Presenter,
 * model and view are each created once per component and then reused. A component is usable only
 * after builder(), both setters and build(); inject() then writes the presenter into the fragment.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.HomePageModule;
import com.example.shenzhen_world.di.module.HomePageModule_ProviderHomePageModelFactory;
import com.example.shenzhen_world.di.module.HomePageModule_ProviderHomePageViewFactory;
import com.example.shenzhen_world.mvp.contract.HomePageContract;
import com.example.shenzhen_world.mvp.model.HomePageModel;
import com.example.shenzhen_world.mvp.model.HomePageModel_Factory;
import com.example.shenzhen_world.mvp.presenter.HomePagePresenter;
import com.example.shenzhen_world.mvp.presenter.HomePagePresenter_Factory;
import com.example.shenzhen_world.mvp.view.fragment.HomePageFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomePageComponent implements HomePageComponent {
  /**
   * Reads the repository manager from the AppComponent on every get(). The only consumer in this
   * class is the memoized model factory, so the call happens when HomePageModel is first built.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<HomePageModel> homePageModelProvider;

  private Provider<HomePageContract.HomePageModel> providerHomePageModelProvider;

  private Provider<HomePageContract.HomePageView> providerHomePageViewProvider;

  private Provider<HomePagePresenter> homePagePresenterProvider;

  /**
   * Private, so the Builder, which checks both arguments first, is the only way in.
   */
  private DaggerHomePageComponent(HomePageModule homePageModuleParam,
      AppComponent appComponentParam) {

    initialize(homePageModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line uses fields set by the lines above it, so they must keep this order. The view
   * provider depends only on the module and could sit anywhere before the presenter line.
   */
  private void initialize(final HomePageModule homePageModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.homePageModelProvider = DoubleCheck.provider(HomePageModel_Factory.create(repositoryManagerProvider));
    this.providerHomePageModelProvider = DoubleCheck.provider(HomePageModule_ProviderHomePageModelFactory.create(homePageModuleParam, homePageModelProvider));
    this.providerHomePageViewProvider = DoubleCheck.provider(HomePageModule_ProviderHomePageViewFactory.create(homePageModuleParam));
    // The presenter is cached by DoubleCheck: one HomePagePresenter per component, built on the
    // first get().
    this.homePagePresenterProvider = DoubleCheck.provider(HomePagePresenter_Factory.create(providerHomePageModelProvider, providerHomePageViewProvider));
  }

  @Override
  public void inject(HomePageFragment homePageFragment) {
    injectHomePageFragment(homePageFragment);
  }

  private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
    // Uses the base fragment's member injector to hand over the presenter. Repeated calls reuse
    // the cached presenter rather than making a new one.
    BaseFragment_MembersInjector.injectMPresenter(instance, homePagePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomePageModule homePageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws NullPointerException for a null module instead of storing it.
     */
    public Builder homePageModule(HomePageModule homePageModule) {
      this.homePageModule = Preconditions.checkNotNull(homePageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if either setter was skipped, so a
     * component is never built with a missing input.
     */
    public HomePageComponent build() {
      Preconditions.checkBuilderRequirement(homePageModule, HomePageModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomePageComponent(homePageModule, appComponent);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Converts a null repository manager into an immediate NullPointerException carrying this
      // message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
