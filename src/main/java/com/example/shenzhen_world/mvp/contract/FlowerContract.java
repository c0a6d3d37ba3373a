package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.FlowerEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface FlowerContract {
    public interface FlowerView extends IView {
        void onFlowerSuccess(FlowerEntity flowerEntity);
    }

    public interface FlowerModel extends IModel {
        /**
         * page and userId are ints but merchantType is a String; page comes first and userId fourth.
         */
        public Observable<FlowerEntity> getFlowerList(int page, String merchantType, String merchantName, int userId, String language, int platFrom);

    }
}
