/*
 * Declares the activity-scoped Dagger component that combines AnnouncementModule with the
 * application-wide AppComponent to fill in an AnnouncementActivity's injected members.
 */
package com.example.shenzhen_world.di.component;

import com.example.shenzhen_world.di.module.AnnouncementModule;
import com.example.shenzhen_world.mvp.view.activity.AnnouncementActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AnnouncementModule.class,dependencies = AppComponent.class)
public interface AnnouncementComPonent {
    void inject(AnnouncementActivity activity );
}
