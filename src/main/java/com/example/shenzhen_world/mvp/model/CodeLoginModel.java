/*
 * Backs code-based login with two calls, sendCode and login, each handing a caller-built string
 * map to the matching Api method on the service taken from the injected repository manager.
 */
package com.example.shenzhen_world.mvp.model;

import com.example.shenzhen_world.mvp.contract.CodeLoginContract;
import com.example.shenzhen_world.mvp.model.api.Api;
import com.example.shenzhen_world.mvp.model.entity.CodeLoginEntity;
import com.example.shenzhen_world.mvp.model.entity.LoginSuccessEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class CodeLoginModel extends BaseModel implements CodeLoginContract.CodeLoginModel {

    @Inject
    public CodeLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CodeLoginEntity> sendCode(HashMap<String, String> map) {
        // The map goes to the service as given, with no keys added or checked here, so the caller
        // decides every request field.
        return mRepositoryManager.obtainRetrofitService(Api.class).sendCode(map);
    }

    @Override
    public Observable<LoginSuccessEntity> login(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(Api.class).login(map);
    }
}
