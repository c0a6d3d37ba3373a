package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.BusinessCenterEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface BusinessCenterContract {

    public interface BusinessCenterView extends IView {
        void getBusinessCenterSuccess(BusinessCenterEntity businessCenterEntity);
    }
    public interface BusinessCenterModel extends IModel {
        /**
         * Unlike most list calls here, this one takes no page size, and language comes before
         * platFrom.
         */
        Observable<BusinessCenterEntity> getBusinessCenterList(String language, int platFrom);
    }
}
