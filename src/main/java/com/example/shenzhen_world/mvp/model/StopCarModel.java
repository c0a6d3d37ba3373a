/*
 * Loads a service-link list for a dictionary code by forwarding to Api.getHomeService through the
 * injected repository manager. The call returns the unsubscribed Observable.
 */
package com.example.shenzhen_world.mvp.model;

import com.example.shenzhen_world.mvp.contract.StopCarContract;
import com.example.shenzhen_world.mvp.model.api.Api;
import com.example.shenzhen_world.mvp.model.entity.HomeServiceEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StopCarModel extends BaseModel implements StopCarContract.StopCarModel {
    @Inject
    StopCarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HomeServiceEntity> getService(String dicCode, String userId, int platFrom) {
        // dicCode is posted as the field dic_code to serviceLinkInfo, together with userId and
        // platFrom; no language is sent.
        return mRepositoryManager.obtainRetrofitService(Api.class).getHomeService(dicCode, userId, platFrom);
    }
}
