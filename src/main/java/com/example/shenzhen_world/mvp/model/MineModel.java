package com.example.shenzhen_world.mvp.model;

import com.example.shenzhen_world.mvp.contract.MineContract;
import com.example.shenzhen_world.mvp.model.api.Api;
import com.example.shenzhen_world.mvp.model.entity.LoginEntity;
import com.example.shenzhen_world.mvp.model.entity.LoginSuccessEntity;
import com.example.shenzhen_world.mvp.model.entity.UserEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Account requests for this screen: verification code, login and user info. Each call is a fresh
 * request, and no result is cached here.
 */
@ActivityScope
public class MineModel extends BaseModel implements MineContract.MineModel {

    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取验证码
     * @param username
     * @param userType
     * @param phone
     * @param validCode
     * @return
     */
    @Override
    public Observable<LoginEntity> getValidCode(String username, int userType, String phone, String validCode) {
        // username, userType, phone and validCode are forwarded unchanged. The model neither fills in
        // nor checks any of them.
        return  mRepositoryManager.obtainRetrofitService(Api.class).getValidCode(username, userType, phone, validCode);
    }

    /**
     * 登录接口
     * @param username
     * @param userType
     * @param phone
     * @param validCode
     * @return
     */
    @Override
    public Observable<LoginSuccessEntity> login(String username, int userType, String phone, String validCode) {
        // validCode is sent alongside the phone. The result type is the same LoginSuccessEntity that
        // CodeLoginModel.login returns.
        return  mRepositoryManager.obtainRetrofitService(Api.class).getLogin(username,userType,phone, validCode);
    }

    /**
     * 获取用户信息
     * @param userId
     * @return
     */
    @Override
    public Observable<UserEntity> getUserInfo(String userId) {
        // The user id is the only value passed. Nothing here checks it, so a stale id reaches
        // the service as given.
        return  mRepositoryManager.obtainRetrofitService(Api.class).queryUserInfo(userId);
    }

}
