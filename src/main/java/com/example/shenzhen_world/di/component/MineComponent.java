/*
 * Declares an activity-scoped component combining AppComponent and MineModule bindings to supply
 * the dependencies of a MineFragment.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.MineModule;
import com.example.shenzhen_world.mvp.view.fragment.MineFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = MineModule.class)
public interface MineComponent {
    void inject(MineFragment fragment);
}
