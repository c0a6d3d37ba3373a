/*
 * Declares an activity-scoped component that fills a MerchantDetailActivity's dependencies from
 * AppComponent and MerchantDetailModule bindings, through its single inject method.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.MerchantDetailModule;
import com.example.shenzhen_world.mvp.view.activity.MerchantDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MerchantDetailModule.class)
public interface MerchantDetailCompoent {
    void inject(MerchantDetailActivity activity);
}
