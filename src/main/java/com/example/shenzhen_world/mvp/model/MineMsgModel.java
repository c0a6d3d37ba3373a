/*
 * Exposes two user endpoints of Api behind the MineMsgContract model interface. Each call looks up
 * the Retrofit implementation of Api through the injected repository manager and forwards its
 * arguments unchanged. It returns the Observable as is, so the caller chooses threads and starts
 * the request by subscribing.
 */
package com.example.shenzhen_world.mvp.model;

import com.example.shenzhen_world.mvp.contract.MineMsgContract;
import com.example.shenzhen_world.mvp.model.api.Api;
import com.example.shenzhen_world.mvp.model.entity.FeedBackEntity;
import com.example.shenzhen_world.mvp.model.entity.UserEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MineMsgModel extends BaseModel implements MineMsgContract.MineMsgModel {
    @Inject
    public MineMsgModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<FeedBackEntity>  updateUser(String nickname, int sex, String phone, String id) {
        // Sends nickname, sex, phone and id as form fields to updateUser; sex 1 goes out as the
        // text 1. The reply is read as the generic FeedBackEntity.
        return mRepositoryManager.obtainRetrofitService(Api.class).updateUser(nickname, sex, phone, id);
    }

    @Override
    public Observable<UserEntity>  getUserInfo(String userId) {
        // The userId argument is posted under the field name id, not userId.
        return mRepositoryManager.obtainRetrofitService(Api.class).queryUserInfo(userId);
    }
}
