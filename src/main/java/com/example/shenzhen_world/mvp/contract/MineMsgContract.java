/*
 * Declares user-info loading and user updating, each an Observable whose entity type matches one
 * view callback.
 */
package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.FeedBackEntity;
import com.example.shenzhen_world.mvp.model.entity.UserEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MineMsgContract {
    public interface MineMsgView extends IView {
        void getUserSuccess(UserEntity userEntity);

        void onUpdateSuccess(FeedBackEntity feedBackEntity);
    }

    public interface MineMsgModel extends IModel {
        /**
         * The update emits a FeedBackEntity, and the user id comes last here but stands alone in
         * getUserInfo.
         */
        public Observable<FeedBackEntity> updateUser(String nickname, int sex, String phone, String id);

        public Observable<UserEntity> getUserInfo(String userId);

    }
}
