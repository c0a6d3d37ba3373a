/*
 * Declares an activity-scoped component that takes AppComponent and HomePageModule bindings and
 * injects them into a HomePageFragment.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.HomePageModule;
import com.example.shenzhen_world.mvp.view.fragment.HomePageFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = HomePageModule.class)
public interface HomePageComponent {
    void inject(HomePageFragment fragment);
}
