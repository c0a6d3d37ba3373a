package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.HomePageContract;
import com.example.shenzhen_world.mvp.model.HomePageModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class HomePageModule {
    private HomePageContract.HomePageView view;

    /**
     * A null view is stored as is and only fails when providerHomePageView is first resolved.
     */
    public HomePageModule(HomePageContract.HomePageView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public HomePageContract.HomePageView providerHomePageView() {
        return view;
    }

    @ActivityScope
    @Provides
    public HomePageContract.HomePageModel  providerHomePageModel(HomePageModel model) {
        return  model;
    }


}
