package com.example.shenzhen_world.mvp.model;

import com.example.shenzhen_world.mvp.contract.FeedBackContract;
import com.example.shenzhen_world.mvp.model.api.Api;
import com.example.shenzhen_world.mvp.model.entity.FeedBackEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class FeedBackModel extends BaseModel implements FeedBackContract.FeedBackModel {

    @Inject
    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * User id, content, contact and platFrom go to getFeedBackSuccess in this order. Nothing is trimmed
     * or checked for empty text here.
     */
    @Override
    public Observable<FeedBackEntity> getFeedBack(String userId, String content, String contact, int platFrom) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getFeedBackSuccess(userId,content,contact,platFrom);
    }
}
