/*
 * Fetches the car list for a user token by forwarding it to Api.getCarList, which posts it as the
 * form field userToken. The Observable comes back unsubscribed, so no request is made until the
 * caller subscribes.
 */
package com.example.shenzhen_world.mvp.model;

import com.example.shenzhen_world.mvp.contract.MyCarContract;
import com.example.shenzhen_world.mvp.model.api.Api;
import com.example.shenzhen_world.mvp.model.entity.MyCarEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyCarModel extends BaseModel implements MyCarContract.mCarModel {
    @Inject
    public MyCarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<MyCarEntity> getCarList(String userToken) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getCarList(userToken);
    }
}
