/*
 * Fetches the wifi name list by forwarding language and platFrom to Api.getWifiNameList through
 * the injected repository manager. The request runs only when the returned Observable is
 * subscribed.
 */
package com.example.shenzhen_world.mvp.model;

import com.example.shenzhen_world.mvp.contract.WifiContract;
import com.example.shenzhen_world.mvp.model.api.Api;
import com.example.shenzhen_world.mvp.model.entity.WifiEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class WifiModel extends BaseModel implements WifiContract.WifiModel {
    @Inject
    public WifiModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<WifiEntity> getWifiNameList(String language, int platFrom) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getWifiNameList(language, platFrom);
    }
}
