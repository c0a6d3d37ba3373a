/*
 * Declares an activity-scoped component that draws on AppComponent and MessageModule bindings to
 * inject a MessageFragment.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.MessageModule;
import com.example.shenzhen_world.mvp.view.fragment.MessageFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = MessageModule.class)
public interface MessageComponent {
    void inject(MessageFragment fragment);
}
