/*
 * Supplies news data to NewsContract callers. Both methods obtain the Api service from the
 * injected repository manager and forward their four arguments, in the same order, as form fields.
 * The list call selects by page number, while the details call names a single article by its int
 * id.
 */
package com.example.shenzhen_world.mvp.model;

import com.example.shenzhen_world.mvp.contract.NewsContract;
import com.example.shenzhen_world.mvp.model.api.Api;
import com.example.shenzhen_world.mvp.model.entity.NewsDetailsEntity;
import com.example.shenzhen_world.mvp.model.entity.NewsEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class NewsModel extends BaseModel implements NewsContract.NewsModel {
    @Inject
    public NewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NewsEntity> getNewsList(int page,String userId, String language, int platFrom) {
        // page, userId, language and platFrom map one-to-one onto the queryNews form fields; ints
        // are sent as decimal text.
        return mRepositoryManager.obtainRetrofitService(Api.class).getNewsList(page, userId, language, platFrom);
    }

    @Override
    public Observable<NewsDetailsEntity> getNewsDetails(int id, String userId, String language, int platFrom) {
        // Posts to articleDetail. SearchModel.getNewsDetails sends exactly the same request.
        return mRepositoryManager.obtainRetrofitService(Api.class).getNewsDetails(id, userId, language, platFrom);
    }

}
