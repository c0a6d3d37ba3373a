package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.WifiEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface WifiContract {
    //对于经常使用的关于UI的方法可以定义到WifiView中,在继承IView的同时继续声明你需要的公共方法
    public interface WifiView extends IView {
        void getWifiSuccess(WifiEntity wifiEntity);

    }

    public interface WifiModel extends IModel {
        /**
         * language is a String and platFrom an int; the call yields one WifiEntity, the type
         * getWifiSuccess takes.
         */
        Observable<WifiEntity> getWifiNameList(String language, int platFrom);
    }
}
