/*
 * Declares an activity-scoped component that draws on AppComponent and WifiModule bindings to
 * inject a WIFIActivity.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.WifiModule;
import com.example.shenzhen_world.mvp.view.activity.WIFIActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WifiModule.class)
public interface WifiComponent {
    void inject(WIFIActivity activity);
}
