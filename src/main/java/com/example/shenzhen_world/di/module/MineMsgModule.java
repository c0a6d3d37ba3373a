/*
 * Binds MineMsgContract's view and model for Dagger, with the view being the instance passed to
 * the constructor.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.MineMsgContract;
import com.example.shenzhen_world.mvp.model.MineMsgModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MineMsgModule {
    private MineMsgContract.MineMsgView view;

    public MineMsgModule(MineMsgContract.MineMsgView view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    public MineMsgContract.MineMsgView providerMineMsgView(){
        return view;
    }

    @ActivityScope
    @Provides
    public MineMsgContract.MineMsgModel providerMineMsgModel(MineMsgModel model){
        return model;
    }
}
