/*
 * Binds WifiContract's view and model for Dagger, with the view coming from the constructor
 * argument.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.WifiContract;
import com.example.shenzhen_world.mvp.model.WifiModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class WifiModule {
    private WifiContract.WifiView view;

    public WifiModule(WifiContract.WifiView view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    public WifiContract.WifiView providerWifiView(){
        return view;
    }

    @ActivityScope
    @Provides
    public WifiContract.WifiModel providerWifiModel(WifiModel model){
        return model;
    }


}
