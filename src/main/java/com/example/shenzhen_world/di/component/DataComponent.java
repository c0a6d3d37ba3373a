/*
 * Declares an activity-scoped component that draws bindings from AppComponent and DataModule and
 * injects them into a DataFragment.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.DataModule;
import com.example.shenzhen_world.mvp.view.fragment.DataFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = DataModule.class)
public interface DataComponent {
    void inject(DataFragment fragment);
}
