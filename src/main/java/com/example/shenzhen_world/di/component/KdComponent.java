/*
 * Declares an activity-scoped component that injects a KdActivity using bindings from AppComponent
 * and KdModule.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.KdModule;
import com.example.shenzhen_world.mvp.view.activity.KdActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = KdModule.class)
public interface KdComponent {
    void inject(KdActivity activity);
}
