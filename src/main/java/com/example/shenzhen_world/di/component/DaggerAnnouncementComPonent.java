/*
 * Builds and holds the object graph for the announcement screen. The Builder collects an
 * AnnouncementModule and an AppComponent, the constructor wires a chain of providers, and inject
 * hands the resulting presenter to an AnnouncementActivity. Wiring creates nothing. The first
 * inject pulls the presenter, which pulls the contract model and view, which in turn pull the
 * concrete model and finally the repository manager from AppComponent. Each DoubleCheck-wrapped
 * provider keeps its first result, so one component instance yields one presenter.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.AnnouncementModule;
import com.example.shenzhen_world.di.module.AnnouncementModule_ProviderAncModelFactory;
import com.example.shenzhen_world.di.module.AnnouncementModule_ProviderAncViewFactory;
import com.example.shenzhen_world.mvp.contract.AnnouncementContract;
import com.example.shenzhen_world.mvp.model.AnnouncementModel;
import com.example.shenzhen_world.mvp.model.AnnouncementModel_Factory;
import com.example.shenzhen_world.mvp.presenter.AnnouncementPresenter;
import com.example.shenzhen_world.mvp.presenter.AnnouncementPresenter_Factory;
import com.example.shenzhen_world.mvp.view.activity.AnnouncementActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAnnouncementComPonent implements AnnouncementComPonent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<AnnouncementModel> announcementModelProvider;

  private Provider<AnnouncementContract.AnnouncementModel> providerAncModelProvider;

  private Provider<AnnouncementContract.AnnouncementView> providerAncViewProvider;

  private Provider<AnnouncementPresenter> announcementPresenterProvider;

  private DaggerAnnouncementComPonent(AnnouncementModule announcementModuleParam, AppComponent appComponentParam) {
    initialize(announcementModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AnnouncementModule announcementModuleParam, final AppComponent appComponentParam) {
    // This provider is not wrapped in DoubleCheck, so each get asks AppComponent again. Only the
    // model factory reads it, and that factory's result is cached on the next line.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.announcementModelProvider = DoubleCheck.provider(AnnouncementModel_Factory.create(repositoryManagerProvider));
    this.providerAncModelProvider = DoubleCheck.provider(AnnouncementModule_ProviderAncModelFactory.create(announcementModuleParam, announcementModelProvider));
    this.providerAncViewProvider = DoubleCheck.provider(AnnouncementModule_ProviderAncViewFactory.create(announcementModuleParam));
    this.announcementPresenterProvider = DoubleCheck.provider(AnnouncementPresenter_Factory.create(providerAncModelProvider, providerAncViewProvider));
  }

  @Override
  public void inject(AnnouncementActivity activity) {
    injectAnnouncementActivity(activity);
  }

  private AnnouncementActivity injectAnnouncementActivity(AnnouncementActivity instance) {
    // Calling inject twice on the same component gives both activities the same presenter
    // instance, because the provider caches it after the first get.
    BaseActivity_MembersInjector.injectMPresenter(instance, announcementPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AnnouncementModule announcementModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder announcementModule(AnnouncementModule announcementModule) {
      // A null argument fails at once with a NullPointerException, rather than later inside build.
      this.announcementModule = Preconditions.checkNotNull(announcementModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AnnouncementComPonent build() {
      // If the matching setter was never called, this throws an IllegalStateException naming the
      // missing type.
      Preconditions.checkBuilderRequirement(announcementModule, AnnouncementModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAnnouncementComPonent(announcementModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If AppComponent returns null here, a NullPointerException with this message is thrown when
      // the model is first built.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
