/*
 * Supplies the search screen with its presenter. It collects a SearchModule and an AppComponent
 * through the builder, links providers once, and on inject sets a SearchPresenter on
 * SearchActivity. The links run from the repository manager into SearchModel, then through the
 * module's model method and its view method, and finally into SearchPresenter_Factory. Each link
 * after the repository manager adapter is held in DoubleCheck, so the model, the view binding and
 * the presenter are each made once per component instance on first use.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.SearchModule;
import com.example.shenzhen_world.di.module.SearchModule_ProviderSearchModelFactory;
import com.example.shenzhen_world.di.module.SearchModule_ProviderSearchViewFactory;
import com.example.shenzhen_world.mvp.contract.SearchContract;
import com.example.shenzhen_world.mvp.model.SearchModel;
import com.example.shenzhen_world.mvp.model.SearchModel_Factory;
import com.example.shenzhen_world.mvp.presenter.SearchPresenter;
import com.example.shenzhen_world.mvp.presenter.SearchPresenter_Factory;
import com.example.shenzhen_world.mvp.view.activity.SearchActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SearchModel> searchModelProvider;

  /**
   * The module method returns this value when handed the concrete SearchModel provider above.
   */
  private Provider<SearchContract.SearchModel> providerSearchModelProvider;

  private Provider<SearchContract.SearchView> providerSearchViewProvider;

  /**
   * The first get() builds the presenter, which in turn pulls the cached model and view.
   */
  private Provider<SearchPresenter> searchPresenterProvider;

  private DaggerSearchComponent(SearchModule searchModuleParam, AppComponent appComponentParam) {

    initialize(searchModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependency order is required here. Each create call receives fields assigned earlier, and a
   * field not yet set would be passed as null.
   */
  private void initialize(
      final SearchModule searchModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.searchModelProvider =
        DoubleCheck.provider(SearchModel_Factory.create(repositoryManagerProvider));
    this.providerSearchModelProvider =
        DoubleCheck.provider(
            SearchModule_ProviderSearchModelFactory.create(searchModuleParam, searchModelProvider));
    this.providerSearchViewProvider =
        DoubleCheck.provider(SearchModule_ProviderSearchViewFactory.create(searchModuleParam));
    this.searchPresenterProvider =
        DoubleCheck.provider(
            SearchPresenter_Factory.create(providerSearchModelProvider, providerSearchViewProvider));
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  /**
   * Uses the base activity's members injector to set the presenter, then returns the same
   * activity.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, searchPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SearchModule searchModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws NullPointerException at once for a null module. A second call replaces the first
     * value.
     */
    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks both required inputs. If either setter was skipped, it throws IllegalStateException
     * naming that class.
     */
    public SearchComponent build() {
      Preconditions.checkBuilderRequirement(searchModule, SearchModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchComponent(searchModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Reads the AppComponent afresh each time. A null result becomes a NullPointerException with
     * the message below.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
