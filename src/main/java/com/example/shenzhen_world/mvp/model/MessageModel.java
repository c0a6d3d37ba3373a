/*
 * Fetches banner entries and the info list for a given type by forwarding each method's arguments
 * to the Api service taken from the injected repository manager. No results are stored.
 */
package com.example.shenzhen_world.mvp.model;

import com.example.shenzhen_world.mvp.contract.MessageContract;
import com.example.shenzhen_world.mvp.model.api.Api;
import com.example.shenzhen_world.mvp.model.entity.HomeBannerEntity;
import com.example.shenzhen_world.mvp.model.entity.ZgInfoEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MessageModel extends BaseModel implements MessageContract.MessageModel {

    @Inject
    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HomeBannerEntity> getBannerList(String language, int platFrom) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getBannerList(language, platFrom);
    }

    @Override
    public Observable<ZgInfoEntity> getZgInfoList(String type, int userId, String language, int platFrom) {
        // type is a free string passed as given, so an unknown or empty type is left for the
        // service to handle.
        return mRepositoryManager.obtainRetrofitService(Api.class).getZgInfoList(type, userId, language, platFrom);
    }
}
