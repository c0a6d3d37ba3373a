package com.example.shenzhen_world.mvp.model;

import com.example.shenzhen_world.mvp.contract.DataContract;
import com.example.shenzhen_world.mvp.model.api.Api;
import com.example.shenzhen_world.mvp.model.entity.DataEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DataModel extends BaseModel implements DataContract.DataModel {

    @Inject
    public DataModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * All five arguments go to the service unchanged. This model does no parsing or range check,
     * so bad values surface only from the service.
     */
    @Override
    public Observable<DataEntity> getDataList(int page, String userId, String title,
                                              String language, int platFrom) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getDataList(page, userId, title, language, platFrom);
    }
}
