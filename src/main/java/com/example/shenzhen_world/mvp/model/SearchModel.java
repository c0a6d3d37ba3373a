/*
 * Backs SearchContract with two Api calls made through the injected repository manager. queryInfo
 * searches by title, and getNewsDetails loads one article by id. Each method only forwards its
 * arguments as form fields and returns the unsubscribed Observable, so error handling and
 * threading are left to the subscriber.
 */
package com.example.shenzhen_world.mvp.model;

import com.example.shenzhen_world.mvp.contract.SearchContract;
import com.example.shenzhen_world.mvp.model.api.Api;
import com.example.shenzhen_world.mvp.model.entity.NewsDetailsEntity;
import com.example.shenzhen_world.mvp.model.entity.SearchEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SearchModel extends BaseModel implements SearchContract.SearchModel {
    @Inject
    public SearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SearchEntity> queryInfo(String title, String userId, String language, int platFrom) {
        // title is posted to indexQueryInfo. A null title or userId is left out of the form rather
        // than sent as an empty value.
        return mRepositoryManager.obtainRetrofitService(Api.class).queryInfo(title, userId, language, platFrom);
    }

    @Override
    public Observable<NewsDetailsEntity> getNewsDetails(int id, String userId, String language, int platFrom) {
        // This is the same articleDetail request as NewsModel.getNewsDetails, exposed here through
        // SearchContract.
        return mRepositoryManager.obtainRetrofitService(Api.class).getNewsDetails(id, userId, language, platFrom);
    }
}
