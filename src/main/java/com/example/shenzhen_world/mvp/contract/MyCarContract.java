/*
 * Declares a car-list request keyed by a token, whose MyCarEntity result matches the view's single
 * onSuccess callback.
 */
package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.MyCarEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MyCarContract {

    public interface mCarView extends IView {


        void onSuccess(MyCarEntity myCarEntity);
    }

    public interface mCarModel extends IModel {
        public Observable<MyCarEntity> getCarList(String token);


    }
}
