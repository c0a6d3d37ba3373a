package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.MerDetailByIdEntity;
import com.example.shenzhen_world.mvp.model.entity.MerchantDetailEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MerchantDetailContract {
    public interface MerchantDetailView extends IView {
        void onLoadSuccess(MerchantDetailEntity merchantDetailEntity);

        void onLoadChileSuccess(MerDetailByIdEntity merDetailByIdEntity);
    }

    public interface MerchantDetailModel extends IModel {
        /**
         * month, id and type are all ints, so a swapped argument compiles unnoticed; this call
         * takes no token.
         */
        public Observable<MerchantDetailEntity> loadMerchantDetail(int month, int id, int type);

        /**
         * The result type matches onLoadChileSuccess, not onLoadSuccess.
         */
        public Observable<MerDetailByIdEntity> loadMerchantChildDetail(String token, int id, String keyword, int type);
    }
}
