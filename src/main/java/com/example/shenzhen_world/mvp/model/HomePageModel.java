/*
 * Serves home-screen reads for home data, the service list for a dictionary code and a single news
 * item, using the Api service that the injected repository manager supplies. Only the home-data
 * call alters the stream by adding a time limit, and the other two return the service's Observable
 * directly. The class has no fields of its own.
 */
package com.example.shenzhen_world.mvp.model;

import com.example.shenzhen_world.mvp.contract.HomePageContract;
import com.example.shenzhen_world.mvp.model.api.Api;
import com.example.shenzhen_world.mvp.model.entity.HomeBannerEntity;
import com.example.shenzhen_world.mvp.model.entity.HomeDataEntity;
import com.example.shenzhen_world.mvp.model.entity.HomeServiceEntity;
import com.example.shenzhen_world.mvp.model.entity.NewsDetailsEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Reads home-screen data. Arguments pass through unchanged, in the order the Api methods take
 * them.
 */
@ActivityScope
public class HomePageModel extends BaseModel implements HomePageContract.HomePageModel {

    @Inject
    HomePageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HomeDataEntity> getHomeData(String userId, String language, int platFrom) {
        Observable<HomeDataEntity> homeData = mRepositoryManager.obtainRetrofitService(Api.class).getHomeData(userId, language, platFrom);
        // timeout makes the stream fail with a TimeoutException if the service emits nothing
        // within 5 seconds of subscription or between items. The result must be reassigned because
        // the operator returns a new Observable rather than changing the old one.
        homeData = homeData.timeout(5L, TimeUnit.SECONDS);
        return homeData;
    }

    @Override
    public Observable<HomeServiceEntity> getHomeService(String dicCode, String userId, int platFrom) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getHomeService(dicCode, userId, platFrom);
    }

    @Override
    public Observable<NewsDetailsEntity> getNotDetails(int id, String userId, String language, int platFrom) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getNewsDetails(id, userId, language, platFrom);
    }

    @Override
    public Observable<HomeBannerEntity> getBannerList(String type) {
        return null;
    }

}
