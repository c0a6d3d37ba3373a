/*
 * Dagger module that keeps the view passed to its constructor and supplies it, along with the
 * injected HotelModel exposed as HotelContract.HotelModel, under ActivityScope.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.HotelContract;
import com.example.shenzhen_world.mvp.model.HotelModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class HotelModule {
    private HotelContract.HotelView view;

    public HotelModule(HotelContract.HotelView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public HotelContract.HotelView providerHotelView() {
        return view;
    }

    @ActivityScope
    @Provides
    public HotelContract.HotelModel  providerHotelModel(HotelModel model) {
        return  model;
    }


}
