/*
 * Creates and owns the object graph for the code login screen. A Builder takes a CodeLoginModule
 * and an AppComponent, initialize links the providers, and inject passes the presenter to a
 * CodeLoginActivity. No object exists until the first inject. That call resolves the presenter,
 * then the contract model and view, then the concrete model, and finally the repository manager
 * from AppComponent. Because each step except the repository manager is DoubleCheck-wrapped, the
 * component hands out one presenter for its whole life.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.CodeLoginModule;
import com.example.shenzhen_world.di.module.CodeLoginModule_ProviderCodeLoginModelFactory;
import com.example.shenzhen_world.di.module.CodeLoginModule_ProviderCodeLoginViewFactory;
import com.example.shenzhen_world.mvp.contract.CodeLoginContract;
import com.example.shenzhen_world.mvp.model.CodeLoginModel;
import com.example.shenzhen_world.mvp.model.CodeLoginModel_Factory;
import com.example.shenzhen_world.mvp.presenter.CodeLoginPresenter;
import com.example.shenzhen_world.mvp.presenter.CodeLoginPresenter_Factory;
import com.example.shenzhen_world.mvp.view.activity.CodeLoginActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCodeLoginComPonent implements CodeLoginComPonent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CodeLoginModel> codeLoginModelProvider;

  private Provider<CodeLoginContract.CodeLoginModel> providerCodeLoginModelProvider;

  private Provider<CodeLoginContract.CodeLoginView> providerCodeLoginViewProvider;

  private Provider<CodeLoginPresenter> codeLoginPresenterProvider;

  private DaggerCodeLoginComPonent(CodeLoginModule codeLoginModuleParam, AppComponent appComponentParam) {
    initialize(codeLoginModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CodeLoginModule codeLoginModuleParam,
      final AppComponent appComponentParam) {
    // The repository manager is not cached here; each get goes back to AppComponent. Its sole
    // reader is the cached model provider that follows.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.codeLoginModelProvider = DoubleCheck.provider(CodeLoginModel_Factory.create(repositoryManagerProvider));
    this.providerCodeLoginModelProvider = DoubleCheck.provider(CodeLoginModule_ProviderCodeLoginModelFactory.create(codeLoginModuleParam, codeLoginModelProvider));
    this.providerCodeLoginViewProvider = DoubleCheck.provider(CodeLoginModule_ProviderCodeLoginViewFactory.create(codeLoginModuleParam));
    this.codeLoginPresenterProvider = DoubleCheck.provider(CodeLoginPresenter_Factory.create(providerCodeLoginModelProvider, providerCodeLoginViewProvider));
  }

  @Override
  public void inject(CodeLoginActivity activity) {
    injectCodeLoginActivity(activity);
  }

  private CodeLoginActivity injectCodeLoginActivity(CodeLoginActivity instance) {
    // Repeated inject calls on one component return the same cached presenter, so a new component
    // is needed for a fresh one.
    BaseActivity_MembersInjector.injectMPresenter(instance, codeLoginPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CodeLoginModule codeLoginModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder codeLoginModule(CodeLoginModule codeLoginModule) {
      // The setter throws a NullPointerException immediately for a null module.
      this.codeLoginModule = Preconditions.checkNotNull(codeLoginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CodeLoginComPonent build() {
      // build fails with an IllegalStateException if either setter was not called before it.
      Preconditions.checkBuilderRequirement(codeLoginModule, CodeLoginModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCodeLoginComPonent(codeLoginModule, appComponent);
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent here raises a NullPointerException with this message on first
      // model creation.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
