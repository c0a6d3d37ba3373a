/*
 * Fetches announcement pages by forwarding the caller's arguments to the Api service taken from
 * the injected repository manager. The model keeps no state beyond that inherited manager.
 */
package com.example.shenzhen_world.mvp.model;

import com.example.shenzhen_world.mvp.contract.AnnouncementContract;
import com.example.shenzhen_world.mvp.model.api.Api;
import com.example.shenzhen_world.mvp.model.entity.AnnouncementEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AnnouncementModel extends BaseModel implements AnnouncementContract.AnnouncementModel {

    @Inject
    public AnnouncementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AnnouncementEntity> getAnnouncementList(int page, int userId, String language, int platFrom) {
        // The arguments go to the service in the order they arrive, and page, userId and platFrom
        // are not range-checked here.
        return  mRepositoryManager.obtainRetrofitService(Api.class).getAnnouncementList(page,userId,language,platFrom);
    }
}
