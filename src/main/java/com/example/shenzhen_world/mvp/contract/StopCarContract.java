/*
 * Declares one service request by dicCode, userId and platFrom, whose HomeServiceEntity result
 * matches the view's resultSuccess callback.
 */
package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.HomeServiceEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface StopCarContract {
    public interface StopCarModel extends IModel {
        Observable<HomeServiceEntity> getService(String dicCode, String userId, int platFrom);
    }

    public interface StopCarView extends IView {
        void resultSuccess(HomeServiceEntity homeServiceEntity);
    }
}
