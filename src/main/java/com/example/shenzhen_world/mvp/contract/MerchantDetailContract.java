/*
 * Declares merchant detail loading: the model fetches a merchant by int id or a child detail by
 * String merchantId, and each result type matches one view callback.
 */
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
         * id, userId and platFrom are all ints, so a swapped argument compiles unnoticed; this call
         * takes no language.
         */
        public Observable<MerchantDetailEntity> loadMerchantDetail(int id, int userId, int platFrom);

        /**
         * Here merchantId is a String and a language is passed, unlike the int id of
         * loadMerchantDetail.
         */
        public Observable<MerDetailByIdEntity> loadMerchantChildDetail(String merchantId, int userId, String language, int platFrom);
    }
}
