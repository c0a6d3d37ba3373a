/*
 * Declares an activity-scoped component that injects a MineMsgActivity from bindings in
 * AppComponent and MineMsgModule.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.MineMsgModule;
import com.example.shenzhen_world.mvp.view.activity.MineMsgActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MineMsgModule.class)
public interface MineMsgCompoent {
    void inject(MineMsgActivity activity);
}
