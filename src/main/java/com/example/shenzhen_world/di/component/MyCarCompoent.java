/*
 * Declares an activity-scoped component that uses AppComponent and MyCarModule bindings to inject
 * the fields of a MyCarActivity.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.MyCarModule;
import com.example.shenzhen_world.mvp.view.activity.MyCarActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyCarModule.class)
public interface MyCarCompoent {
    void inject(MyCarActivity activity);
}
