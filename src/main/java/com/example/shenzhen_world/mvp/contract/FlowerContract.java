package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.FlowerEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface FlowerContract {
    public interface FlowerView extends IView {
        void onFlowerSuccess(FlowerEntity FlowerEntity);
    }

    public interface FlowerModel extends IModel {
        /**
         * month and year are ints but day is a String; month comes first and year fourth.
         */
        public Observable<FlowerEntity> getFlowerList(int month, String day, String level, int year, String keyword, int pageSize);

    }
}
