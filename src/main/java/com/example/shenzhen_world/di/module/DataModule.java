/*
 * Binds the data contract for one scope, exposing the constructor's view as DataView and an
 * injected DataModel as the DataContract.DataModel interface.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.DataContract;
import com.example.shenzhen_world.mvp.model.DataModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class DataModule {
    private DataContract.DataView view;
    /**
     * The view is not checked here; a null only surfaces when the view binding is requested.
     */
    public DataModule(DataContract.DataView view) {
        this.view=view;
    }

    @ActivityScope
    @Provides
    public DataContract.DataView providerDataView(){
        return view;
    }

    @ActivityScope
    @Provides
    public DataContract.DataModel providerDataModel(DataModel model){
        return model;
    }
}
