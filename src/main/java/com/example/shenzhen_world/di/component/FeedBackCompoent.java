/*
 * Declares an activity-scoped component combining AppComponent and FeedBackModule bindings to
 * inject the fields of a FeedBackActivity.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.FeedBackModule;
import com.example.shenzhen_world.mvp.view.activity.FeedBackActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FeedBackModule.class)
public interface FeedBackCompoent {
    void inject(FeedBackActivity activity);
}
