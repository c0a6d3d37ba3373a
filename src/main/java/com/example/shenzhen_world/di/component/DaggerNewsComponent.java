/*
 * Creates and caches the collaborators of the news screen, then gives a NewsPersenter to
 * NewsActivity on inject. The builder needs both a NewsModule and an AppComponent before build()
 * will return. In initialize, the repository manager from the AppComponent feeds
 * NewsModel_Factory. The module's proivder methods turn that model into the NewsContract model and
 * also supply the NewsContract view. NewsPersenter_Factory combines the two. DoubleCheck makes
 * every cached link produce its value at most once per component instance.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.NewsModule;
import com.example.shenzhen_world.di.module.NewsModule_ProivderNewsModelFactory;
import com.example.shenzhen_world.di.module.NewsModule_ProivderNewsViewFactory;
import com.example.shenzhen_world.mvp.contract.NewsContract;
import com.example.shenzhen_world.mvp.model.NewsModel;
import com.example.shenzhen_world.mvp.model.NewsModel_Factory;
import com.example.shenzhen_world.mvp.presenter.NewsPersenter;
import com.example.shenzhen_world.mvp.presenter.NewsPersenter_Factory;
import com.example.shenzhen_world.mvp.view.activity.NewsActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewsComponent implements NewsComponent {
  /**
   * Plain adapter over the AppComponent. Unlike the other fields, it is not wrapped in
   * DoubleCheck.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<NewsModel> newsModelProvider;

  private Provider<NewsContract.NewsModel> proivderNewsModelProvider;

  private Provider<NewsContract.NewsView> proivderNewsViewProvider;

  /**
   * Top of the chain. Reading it the first time pulls the model and view providers below it.
   */
  private Provider<NewsPersenter> newsPersenterProvider;

  private DaggerNewsComponent(NewsModule newsModuleParam, AppComponent appComponentParam) {

    initialize(newsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order. Each create call is passed providers that must already be
   * set, since a field still unassigned would be null.
   */
  private void initialize(final NewsModule newsModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.newsModelProvider =
        DoubleCheck.provider(NewsModel_Factory.create(repositoryManagerProvider));
    this.proivderNewsModelProvider =
        DoubleCheck.provider(
            NewsModule_ProivderNewsModelFactory.create(newsModuleParam, newsModelProvider));
    this.proivderNewsViewProvider =
        DoubleCheck.provider(NewsModule_ProivderNewsViewFactory.create(newsModuleParam));
    this.newsPersenterProvider =
        DoubleCheck.provider(
            NewsPersenter_Factory.create(proivderNewsModelProvider, proivderNewsViewProvider));
  }

  @Override
  public void inject(NewsActivity newsActivity) {
    injectNewsActivity(newsActivity);
  }

  /**
   * The returned instance is the argument itself. inject discards it.
   */
  private NewsActivity injectNewsActivity(NewsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, newsPersenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private NewsModule newsModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder newsModule(NewsModule newsModule) {
      this.newsModule = Preconditions.checkNotNull(newsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException if newsModule or appComponent is missing. The private
     * component constructor means this is the only way to get one.
     */
    public NewsComponent build() {
      Preconditions.checkBuilderRequirement(newsModule, NewsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNewsComponent(newsModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * If the AppComponent returns null, this throws NullPointerException with the message below.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
