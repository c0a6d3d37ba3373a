package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.DataEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface DataContract {
    public interface DataModel extends IModel {
        /**
         * year and type are ints, while seasonFlag, day and month are Strings; keep the argument
         * order.
         */
        public Observable<DataEntity> getDataList(int year, String seasonFlag, String day, String month, int type);

    }

    public interface DataView extends IView {
        public void onDataSuccess(DataEntity dataEntity);
    }
}
