package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.HomeBannerEntity;
import com.example.shenzhen_world.mvp.model.entity.ZgInfoEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Declares a banner request and a typed info-list request as RxJava Observables, plus one view
 * callback for each.
 */
public interface MessageContract {
    public interface MessageView extends IView {
        /**
         * This callback takes a type, text and position rather than the ZgInfoEntity that
         * getZgInfoList emits.
         */
        void onZgInfoSuccess(String type, String text, int position);

        void onBannerSuccess(HomeBannerEntity homeBannerEntity);

    }

    public interface MessageModel extends IModel {
        public Observable<HomeBannerEntity> getBannerList(String language, int platFrom);

        public Observable<ZgInfoEntity> getZgInfoList(String type, int userId, String language, int platFrom);
    }
}
