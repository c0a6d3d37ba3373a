/*
 * Declares an activity-scoped component joining AppComponent and HotelModule bindings to supply
 * the dependencies of a HotelActivity.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.HotelModule;
import com.example.shenzhen_world.mvp.view.activity.HotelActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HotelModule.class)
public interface HotelComponent {
    void inject(HotelActivity activity);
}
