/*
 * Loads merchant detail in two forms, one by numeric id and one by string merchant id with
 * language, each through the Api service taken from the injected repository manager. The two
 * methods are independent and share nothing but that manager.
 */
package com.example.shenzhen_world.mvp.model;

import com.example.shenzhen_world.mvp.contract.MerchantDetailContract;
import com.example.shenzhen_world.mvp.model.api.Api;
import com.example.shenzhen_world.mvp.model.entity.MerDetailByIdEntity;
import com.example.shenzhen_world.mvp.model.entity.MerchantDetailEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MerchantDetailModel extends BaseModel implements MerchantDetailContract.MerchantDetailModel {

    @Inject
    public MerchantDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<MerchantDetailEntity> loadMerchantDetail(int id, int userId, int platFrom) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getMerchantDetail(id, userId, platFrom);
    }

    @Override
    public Observable<MerDetailByIdEntity> loadMerchantChildDetail(String merchantId, int userId, String language, int platFrom) {
        // merchantId is a string here while loadMerchantDetail takes an int id, so callers must
        // pass the matching form, and neither is converted in this model.
        return mRepositoryManager.obtainRetrofitService(Api.class).getMerchantChildDetail(merchantId, userId, language, platFrom);
    }
}
