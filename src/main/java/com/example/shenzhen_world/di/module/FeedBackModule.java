/*
 * Dagger module that keeps the view passed to its constructor and supplies it, plus the injected
 * FeedBackModel typed as the contract model, under ActivityScope.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.FeedBackContract;
import com.example.shenzhen_world.mvp.model.FeedBackModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class FeedBackModule {
    private FeedBackContract.FeedBackView view;

    public FeedBackModule(FeedBackContract.FeedBackView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public FeedBackContract.FeedBackView providerFeedBackView() {
        return view;
    }

    @ActivityScope
    @Provides
    public FeedBackContract.FeedBackModel  providerFeedBackModel(FeedBackModel model) {
        return  model;
    }

}
