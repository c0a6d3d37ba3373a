package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.DataEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface DataContract {
    public interface DataModel extends IModel {
        /**
         * page and platFrom are ints, while userId, title and language are Strings; keep the
         * argument order.
         */
        public Observable<DataEntity> getDataList(int page, String userId, String title, String language, int platFrom);

    }

    public interface DataView extends IView {
        public void onDataSuccess(DataEntity dataEntity);
    }
}
