/*
 * Binds SearchContract's view and model for Dagger, with the view supplied through the
 * constructor.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.SearchContract;
import com.example.shenzhen_world.mvp.model.SearchModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SearchModule {
    private SearchContract.SearchView view;

    public SearchModule(SearchContract.SearchView view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    public SearchContract.SearchView providerSearchView(){
        return view;
    }

    @ActivityScope
    @Provides
    public SearchContract.SearchModel providerSearchModel(SearchModel model){
        return model;
    }
}
