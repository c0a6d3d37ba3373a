/*
 * Declares valid-code, login and user-info requests; each Observable's entity type matches one of
 * the view's three callbacks.
 */
package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.LoginEntity;
import com.example.shenzhen_world.mvp.model.entity.LoginSuccessEntity;
import com.example.shenzhen_world.mvp.model.entity.UserEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MineContract {
    public interface MineView extends IView {
        void onSuccess(LoginEntity loginEntity);

        void loginSuccess(LoginSuccessEntity loginSuccessEntity);

        void getUserInfoSuccess(UserEntity userEntity);

    }

    public interface MineModel extends IModel {
        /**
         * getValidCode and login take the same four parameters in the same order and differ only
         * in the entity they emit.
         */
        public Observable<LoginEntity> getValidCode(String username, int userType, String phone, String validCode);

        public Observable<LoginSuccessEntity> login(String username, int userType, String phone, String validCode);

        public Observable<UserEntity> getUserInfo(String userId);


    }
}
