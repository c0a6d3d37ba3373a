/*
 * Dagger module that keeps the view passed to its constructor and supplies it, together with the
 * injected FlowerModel typed as FlowerContract.FlowerModel, under ActivityScope.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.FlowerContract;
import com.example.shenzhen_world.mvp.model.FlowerModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class FlowerModule {
    private FlowerContract.FlowerView view;

    public FlowerModule(FlowerContract.FlowerView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public FlowerContract.FlowerView providerFlowerView() {
        return view;
    }

    @ActivityScope
    @Provides
    public FlowerContract.FlowerModel  providerFlowerModel(FlowerModel model) {
        return  model;
    }


}
