/*
 * Declares an activity-scoped component that injects a StopCarActivity using bindings drawn from
 * AppComponent and StopCarModule.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.StopCarModule;
import com.example.shenzhen_world.mvp.view.activity.StopCarActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = StopCarModule.class)
public interface StopCarComponent {
     void inject(StopCarActivity activity);
}
