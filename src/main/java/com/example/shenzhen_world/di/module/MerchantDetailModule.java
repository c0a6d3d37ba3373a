/*
 * Dagger module that keeps the view passed to its constructor and supplies it, along with the
 * injected MerchantDetailModel as the contract model, under ActivityScope.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.MerchantDetailContract;
import com.example.shenzhen_world.mvp.model.MerchantDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MerchantDetailModule {
    private MerchantDetailContract.MerchantDetailView view;

    public MerchantDetailModule(MerchantDetailContract.MerchantDetailView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MerchantDetailContract.MerchantDetailView providerDetailView() {
        return view;
    }

    @ActivityScope
    @Provides
    MerchantDetailContract.MerchantDetailModel providerDetailModel(MerchantDetailModel model) {
        return model;
    }

}
