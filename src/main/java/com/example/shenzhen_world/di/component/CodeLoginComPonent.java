/*
 * Declares the activity-scoped Dagger component that joins CodeLoginModule with the
 * application-wide AppComponent and fills in a CodeLoginActivity's injected members.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.CodeLoginModule;
import com.example.shenzhen_world.mvp.view.activity.CodeLoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = CodeLoginModule.class,dependencies = AppComponent.class)
public interface CodeLoginComPonent {
    void inject(CodeLoginActivity activity);
}
