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
     * startDate and endDate travel as plain strings. This model does no date parsing or range
     * check, so format errors surface only from the service.
     */
    @Override
    public Observable<DataEntity> getDataList(int dateType, String searchStr, String startDate,
                                              String endDate, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getDataList(dateType, searchStr, startDate, endDate, pageSize);
    }
}
