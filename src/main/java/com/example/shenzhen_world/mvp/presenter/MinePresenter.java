/*
 * Sends verification-code, login and user-info requests through the injected model. Each request
 * runs on the IO scheduler and its result is delivered on the main thread. Each call subscribes
 * its own anonymous Observer, which passes a non-null item to one view callback: onSuccess,
 * loginSuccess or getUserInfoSuccess. onSubscribe keeps no Disposable in any of them. Errors from
 * the code and login requests reach no view callback. The user-info request adds a five-second
 * timeout and logs its error.
 */
package com.example.shenzhen_world.mvp.presenter;

import android.util.Log;

import com.example.shenzhen_world.mvp.contract.MineContract;
import com.example.shenzhen_world.mvp.model.entity.LoginEntity;
import com.example.shenzhen_world.mvp.model.entity.LoginSuccessEntity;
import com.example.shenzhen_world.mvp.model.entity.UserEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ActivityScope
public class MinePresenter extends BasePresenter<MineContract.MineModel, MineContract.MineView> {
    /**
     * Log tag, used only by the user-info error path.
     */
    private final String TAG = "MinePresenter";

    @Inject
    public MinePresenter(MineContract.MineModel model, MineContract.MineView rootView) {
        super(model, rootView);
    }

    /**
     * 获取验证码
     */
    public void getValidCode(String username, int userType, String phone, String validCode) {
        // The four arguments go to the model unchanged. If the request fails, the view gets no
        // call, so a screen waiting for onSuccess hears nothing back.
        mModel.getValidCode(username, userType, phone, validCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginEntity entity) {
                        // A null item is dropped without telling the view.
                        if (entity != null) {
                            mRootView.onSuccess(entity);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 登录
     */
    public void login(String username, int userType, String phone, String validCode) {
        // Takes the same four arguments as getValidCode and goes through the same
        // IO-to-main-thread path, but delivers to loginSuccess. Errors here also reach no view
        // callback.
        mModel.login(username, userType, phone, validCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginSuccessEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginSuccessEntity entity) {
                        if (entity != null) {
                            mRootView.loginSuccess(entity);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取用户信息，5秒超时
     */
    public void getUserInfo(String userId) {

        // timeout is placed after subscribeOn and before observeOn, so it watches items coming off
        // the IO thread. If no item arrives within 5 seconds, or two items are more than 5 seconds
        // apart, onError gets a TimeoutException. For example, a reply at 6 seconds ends in
        // onError, and getUserInfoSuccess is never called.
        mModel.getUserInfo(userId).subscribeOn(Schedulers.io())
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                        if (userEntity!=null){
                            mRootView.getUserInfoSuccess(userEntity);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the only failure in this class that gets logged. The view still
                        // gets no call.
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
