/*
 * Declares an activity-scoped component that uses AppComponent and FlowerModule bindings to fill
 * the dependencies of a FlowerActivity.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.FlowerModule;
import com.example.shenzhen_world.mvp.view.activity.FlowerActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = FlowerModule.class)
public interface FlowerComponent {
    void inject(FlowerActivity activity);
}
