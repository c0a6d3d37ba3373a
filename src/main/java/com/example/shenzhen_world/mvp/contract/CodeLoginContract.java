/*
 * Declares a code-login pair: the model sends a code and logs in, each from a string map, and each
 * Observable's entity type matches one view callback.
 */
package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.CodeLoginEntity;
import com.example.shenzhen_world.mvp.model.entity.LoginSuccessEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface CodeLoginContract {
    public interface CodeLoginModel extends IModel {
        /**
         * Both calls take a HashMap, so field names are not checked at compile time.
         */
        public Observable<CodeLoginEntity> sendCode(HashMap<String, String> map);

        public Observable<LoginSuccessEntity> login(HashMap<String, String> map);
    }

    public interface CodeLoginView extends IView {
        public void loginSuccess(LoginSuccessEntity entity);

        public void sendCodeSuccess(CodeLoginEntity entity);
    }

}
