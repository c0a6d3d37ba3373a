/*
 * Wires the Dagger graph that hands HotelActivity a HotelPresenter. The Builder takes a
 * HotelModule and the shared AppComponent. The repository manager from the AppComponent feeds
 * HotelModel, and the module's provider methods turn that model and a view into the contract types
 * HotelPresenter needs. Everything past the repository manager is created lazily on first use and
 * then reused for the life of this component. inject() triggers that first use by asking for the
 * presenter.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.HotelModule;
import com.example.shenzhen_world.di.module.HotelModule_ProviderHotelModelFactory;
import com.example.shenzhen_world.di.module.HotelModule_ProviderHotelViewFactory;
import com.example.shenzhen_world.mvp.contract.HotelContract;
import com.example.shenzhen_world.mvp.model.HotelModel;
import com.example.shenzhen_world.mvp.model.HotelModel_Factory;
import com.example.shenzhen_world.mvp.presenter.HotelPresenter;
import com.example.shenzhen_world.mvp.presenter.HotelPresenter_Factory;
import com.example.shenzhen_world.mvp.view.activity.HotelActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHotelComponent implements HotelComponent {
  /**
   * Delegates to the AppComponent on each get(), with no caching of its own. Memoization comes
   * from the model provider wrapped around it.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<HotelModel> hotelModelProvider;

  private Provider<HotelContract.HotelModel> providerHotelModelProvider;

  private Provider<HotelContract.HotelView> providerHotelViewProvider;

  private Provider<HotelPresenter> hotelPresenterProvider;

  private DaggerHotelComponent(HotelModule hotelModuleParam, AppComponent appComponentParam) {

    initialize(hotelModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lines follow dependency order: repository manager, model, module's model, module's view,
   * presenter. A factory given a field not yet assigned would hold null.
   */
  private void initialize(final HotelModule hotelModuleParam,
      final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.hotelModelProvider = DoubleCheck.provider(HotelModel_Factory.create(repositoryManagerProvider));
    // Wraps the module's model method so it runs at most once per component, and always over the
    // single cached HotelModel.
    this.providerHotelModelProvider = DoubleCheck.provider(HotelModule_ProviderHotelModelFactory.create(hotelModuleParam, hotelModelProvider));
    this.providerHotelViewProvider = DoubleCheck.provider(HotelModule_ProviderHotelViewFactory.create(hotelModuleParam));
    this.hotelPresenterProvider = DoubleCheck.provider(HotelPresenter_Factory.create(providerHotelModelProvider, providerHotelViewProvider));
  }

  @Override
  public void inject(HotelActivity hotelActivity) {
    injectHotelActivity(hotelActivity);
  }

  private HotelActivity injectHotelActivity(HotelActivity instance) {
    // Calling inject() again returns the same HotelPresenter from the cache, so activities
    // injected from one component share it.
    BaseActivity_MembersInjector.injectMPresenter(instance, hotelPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build() checks them.
   */
  public static final class Builder {
    private HotelModule hotelModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder hotelModule(HotelModule hotelModule) {
      // A null argument fails here with NullPointerException.
      this.hotelModule = Preconditions.checkNotNull(hotelModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Missing inputs raise IllegalStateException naming the absent class. Otherwise a new
     * component is built that starts with no objects yet created.
     */
    public HotelComponent build() {
      Preconditions.checkBuilderRequirement(hotelModule, HotelModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHotelComponent(hotelModule, appComponent);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Null from the AppComponent becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
