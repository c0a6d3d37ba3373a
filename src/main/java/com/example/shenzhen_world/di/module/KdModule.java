/*
 * Dagger module that keeps the view passed to its constructor and supplies it through
 * providerKdrView, plus the injected KdModel typed as KdContract.KdModel, under ActivityScope.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.KdContract;
import com.example.shenzhen_world.mvp.model.KdModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class KdModule {
    private KdContract.KdView view;

    public KdModule(KdContract.KdView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public KdContract.KdView providerKdrView() {
        return view;
    }

    @ActivityScope
    @Provides
    public KdContract.KdModel  providerKdModel(KdModel model) {
        return  model;
    }


}
