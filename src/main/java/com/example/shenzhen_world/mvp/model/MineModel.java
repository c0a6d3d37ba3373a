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
     * @param phone
     * @param codeType
     * @param randStr
     * @param ticket
     * @return
     */
    @Override
    public Observable<LoginEntity> getValidCode(String phone, int codeType, String randStr, String ticket) {
        // phone, codeType, randStr and ticket are forwarded unchanged. The model neither fills in
        // nor checks any of them.
        return  mRepositoryManager.obtainRetrofitService(Api.class).getValidCode(phone, codeType, randStr, ticket);
    }

    /**
     * 登录接口
     * @param phone
     * @param codeType
     * @param code
     * @param did
     * @return
     */
    @Override
    public Observable<LoginSuccessEntity> login(String phone, int codeType, String code, String did) {
        // did is sent alongside the code. The result type is the same LoginSuccessEntity that
        // CodeLoginModel.login returns.
        return  mRepositoryManager.obtainRetrofitService(Api.class).getLogin(phone,codeType,code, did);
    }

    /**
     * 获取用户信息
     * @param token
     * @return
     */
    @Override
    public Observable<UserEntity> getUserInfo(String token) {
        // The token is the only credential passed. Nothing here refreshes it, so a stale token
        // reaches the service as given.
        return  mRepositoryManager.obtainRetrofitService(Api.class).queryUserInfo(token);
    }

}
