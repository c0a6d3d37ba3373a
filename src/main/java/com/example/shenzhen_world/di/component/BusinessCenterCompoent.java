/*
 * Declares the activity-scoped Dagger component that pairs BusinessCenterModule with the shared
 * AppComponent, so a BusinessCenterActivity can receive its injected members through inject.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.BusinessCenterModule;
import com.example.shenzhen_world.mvp.view.activity.BusinessCenterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = BusinessCenterModule.class,dependencies = AppComponent.class)
public interface BusinessCenterCompoent {
    void inject(BusinessCenterActivity activity);
}
