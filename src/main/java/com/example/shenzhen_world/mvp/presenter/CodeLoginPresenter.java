/*
 * Drives a code-based login screen with two independent requests: sendCode asks the model to send
 * a code, and login submits credentials. Each takes a string map that is passed to the model as
 * is. Both subscribe on the io scheduler and observe on the main thread. They then report a
 * non-null entity to the view's matching success method or show a failure message. Nothing here
 * requires sendCode to run before login; any such order is up to the caller.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.example.shenzhen_world.mvp.contract.CodeLoginContract;
import com.example.shenzhen_world.mvp.model.entity.CodeLoginEntity;
import com.example.shenzhen_world.mvp.model.entity.LoginSuccessEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class CodeLoginPresenter extends BasePresenter<CodeLoginContract.CodeLoginModel, CodeLoginContract.CodeLoginView> {

    @Inject
    public CodeLoginPresenter(CodeLoginContract.CodeLoginModel model, CodeLoginContract.CodeLoginView rootView) {
        super(model, rootView);
    }

    /**
     * The map's keys and values are not read or checked here, so their names must match what the
     * model expects; an empty map is forwarded unchanged.
     */
    public void sendCode(HashMap<String,String> map){
        mModel.sendCode(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CodeLoginEntity>() {
                    // The Disposable is dropped, so a pending request is not cancelled from this
                    // class.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CodeLoginEntity entity) {
                        // A null entity or a detached view means no call at all, so the view sees
                        // neither success nor a message.
                        if (entity != null && mRootView != null){
                            mRootView.sendCodeSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged at error level under the tag "CodeLogin" and shown
                        // through showMessage.
                        LogUtils.e("CodeLogin", e.toString());
                        if (mRootView != null) {
                            mRootView.showMessage("发送失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the same flow as sendCode, but the result type is LoginSuccessEntity and it goes to
     * loginSuccess.
     */
    public void login(HashMap<String,String> map){
        mModel.login(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginSuccessEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginSuccessEntity entity) {
                        // Checking mRootView avoids a NullPointerException when the reply arrives
                        // after the view is gone.
                        if (entity != null && mRootView != null){
                            mRootView.loginSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A login failure is logged at debug level under "LoginFail", not at the
                        // error level sendCode uses, and shown through showMessage.
                        LogUtils.d("LoginFail", e.toString());
                        if (mRootView != null) {
                            mRootView.showMessage("登录失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
