/*
 * Binds the announcement contract for one scope, handing out the constructor's view unchanged and
 * exposing an injected AnnouncementModel as the contract's model interface.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.AnnouncementContract;
import com.example.shenzhen_world.mvp.model.AnnouncementModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AnnouncementModule {
    private AnnouncementContract.AnnouncementView view;

    public AnnouncementModule(AnnouncementContract.AnnouncementView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public AnnouncementContract.AnnouncementView providerAncView(){
        // A null view given to the constructor is returned as is, and the view factory then throws
        // when it is requested.
        return view;
    }

    @ActivityScope
    @Provides
    public AnnouncementContract.AnnouncementModel providerAncModel(AnnouncementModel model){
        return model;
    }

}
