/*
 * Dagger module that keeps the view passed to its constructor and supplies it, along with the
 * injected MineModel exposed as MineContract.MineModel, under ActivityScope.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.MineContract;
import com.example.shenzhen_world.mvp.model.MineModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MineModule {
    private MineContract.MineView view;

    public MineModule(MineContract.MineView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public MineContract.MineView providerMineView() {
        return view;
    }

    @ActivityScope
    @Provides
    public MineContract.MineModel  providerMineModel(MineModel model) {
        return  model;
    }


}
