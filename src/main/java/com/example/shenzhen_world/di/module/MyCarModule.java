/*
 * Binds MyCarContract's view and model for Dagger, with the view taken from the constructor
 * argument.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.MyCarContract;
import com.example.shenzhen_world.mvp.model.MyCarModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MyCarModule {
    private MyCarContract.mCarView view;

    public MyCarModule(MyCarContract.mCarView view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    public MyCarContract.mCarView providerMyCarView(){
        return view;
    }

    @ActivityScope
    @Provides
    public MyCarContract.mCarModel providerMyCarModel(MyCarModel model){
        return model;
    }
}
