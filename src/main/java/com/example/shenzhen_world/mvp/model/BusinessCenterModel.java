package com.example.shenzhen_world.mvp.model;

import com.example.shenzhen_world.mvp.contract.BusinessCenterContract;
import com.example.shenzhen_world.mvp.model.api.Api;
import com.example.shenzhen_world.mvp.model.entity.BusinessCenterEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity-scoped like the other models, so one instance lives as long as the screen's component.
 */
@ActivityScope
public class BusinessCenterModel extends BaseModel implements BusinessCenterContract.BusinessCenterModel {

    @Inject
    public BusinessCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BusinessCenterEntity> getBusinessCenterList(String language, int platFrom) {
        // The language and platFrom go to the service unchanged. An empty or null language is not
        // filtered out or replaced here.
        return mRepositoryManager.obtainRetrofitService(Api.class).getBusinessCenterList(language, platFrom);
    }

}
