/*
 * Fetches the flower list for a page through the Api service taken from the injected repository
 * manager. It passes merchant type and name, user id, language and platFrom along with the page.
 */
package com.example.shenzhen_world.mvp.model;

import com.example.shenzhen_world.mvp.contract.FlowerContract;
import com.example.shenzhen_world.mvp.model.api.Api;
import com.example.shenzhen_world.mvp.model.entity.FlowerEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class FlowerModel extends BaseModel implements FlowerContract.FlowerModel {

    @Inject
    public FlowerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<FlowerEntity> getFlowerList(int page, String merchantType, String merchantName, int userId, String language, int platFrom) {
        // The argument order must match the Api method, and because merchantType and merchantName
        // are strings, null or empty values pass through untouched.
        return mRepositoryManager.obtainRetrofitService(Api.class).getFlowerList(page,merchantType,merchantName,userId,language,platFrom);
    }
}
