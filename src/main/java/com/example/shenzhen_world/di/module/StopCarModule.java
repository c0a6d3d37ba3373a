/*
 * Binds StopCarContract's view and model for Dagger, with the view being the instance passed to
 * the constructor.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.StopCarContract;
import com.example.shenzhen_world.mvp.model.StopCarModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class StopCarModule {
    private StopCarContract.StopCarView view;

    public StopCarModule(StopCarContract.StopCarView view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    public StopCarContract.StopCarView providerStopCarView(){
        return view;
    }

    /**
     * Dagger provides the concrete StopCarModel, returned as the contract type so dependents use
     * only the interface.
     */
    @ActivityScope
    @Provides
    public StopCarContract.StopCarModel providerStopCarModel(StopCarModel model){
        return model;
    }
}
