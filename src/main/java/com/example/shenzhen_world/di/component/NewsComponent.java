/*
 * Declares an activity-scoped component that takes AppComponent and NewsModule bindings and
 * injects them into a NewsActivity.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.NewsModule;
import com.example.shenzhen_world.mvp.view.activity.NewsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = NewsModule.class)
public interface NewsComponent {
    void inject(NewsActivity activity);
}
