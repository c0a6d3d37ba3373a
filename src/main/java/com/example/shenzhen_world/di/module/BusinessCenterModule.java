/*
 * Binds the business-center contract, returning the constructor's view as the view binding and an
 * injected BusinessCenterModel under the contract's model interface.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.BusinessCenterContract;
import com.example.shenzhen_world.mvp.model.BusinessCenterModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BusinessCenterModule {
    private BusinessCenterContract.BusinessCenterView view;

    public BusinessCenterModule(BusinessCenterContract.BusinessCenterView businessCenterView) {
        this.view = businessCenterView;
    }

    @ActivityScope
    @Provides
    public BusinessCenterContract.BusinessCenterView providerBusinessCenterView(){
        return view;
    }

    @ActivityScope
    @Provides
    public BusinessCenterContract.BusinessCenterModel providerBusinessCenterModel(BusinessCenterModel model){
        return model;
    }

}
