/*
 * Declares an activity-scoped component joining AppComponent and SearchModule bindings to fill the
 * dependencies of a SearchActivity.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.SearchModule;
import com.example.shenzhen_world.mvp.view.activity.SearchActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SearchModule.class)
public interface SearchComponent {
    void inject(SearchActivity activity);
}
