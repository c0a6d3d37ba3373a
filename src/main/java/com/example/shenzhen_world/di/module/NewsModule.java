/*
 * Binds NewsContract's view and model for Dagger, with the view being the instance given at
 * construction.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.NewsContract;
import com.example.shenzhen_world.mvp.model.NewsModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class NewsModule {
    private NewsContract.NewsView view;

    public NewsModule(NewsContract.NewsView view){
        this.view = view;
    }
    @ActivityScope
    @Provides
    public NewsContract.NewsView proivderNewsView(){
        return view;
    }

    @ActivityScope
    @Provides
    public NewsContract.NewsModel proivderNewsModel(NewsModel model){
        return model;
    }
}
