/*
 * Both requests log a start line under UpdateUserMsg and run the model call on io. They observe
 * the result on the main thread and hand a non-null result to the view only when mRootView is set.
 * When mRootView is null they log under the mRootView tag instead. Errors are only logged and
 * never reach the view. The two calls share nothing beyond mModel and mRootView, so they need no
 * particular order.
 */
package com.example.shenzhen_world.mvp.presenter;

import android.util.Log;

import com.example.shenzhen_world.mvp.contract.MineMsgContract;
import com.example.shenzhen_world.mvp.model.entity.FeedBackEntity;
import com.example.shenzhen_world.mvp.model.entity.UserEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter for the user's own profile. It updates the profile and reads it back by user id.
 */
@ActivityScope
public class MineMsgPresenter extends BasePresenter<MineMsgContract.MineMsgModel, MineMsgContract.MineMsgView> {
    @Inject
    public MineMsgPresenter(MineMsgContract.MineMsgModel model, MineMsgContract.MineMsgView view) {
        super(model, view);
    }

    /**
     * Sends nickname, sex, phone and id to the model. A non-null response goes to onUpdateSuccess
     * on the main thread.
     */
    public void updateUser(String nickname, int sex, String phone, String id) {
        Log.d("UpdateUserMsg", "updateUser: " + "update user message");
        // The model gets the arguments in the same order they arrive: nickname, sex as an int,
        // phone, then id as a String.
        mModel.updateUser(nickname, sex, phone, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((new Observer<FeedBackEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FeedBackEntity entity) {
                // A null response is dropped silently. A non-null one reaches onUpdateSuccess only
                // while mRootView is set, and otherwise the drop is logged.
                if (entity != null) {
                    if (mRootView == null) {
                        Log.d("mRootView", "onNext: mRootView == null");
                    } else
                        mRootView.onUpdateSuccess(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only reach the debug log; the view receives no failure callback.
                Log.d("UpdateUserMsg", "onError: " + e.toString());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Loads the user for userId. Its log lines use the same UpdateUserMsg tag as updateUser, so
     * both show up under one filter.
     */
    public void getUserInfo(String userId) {
        // The start line has exactly the same text as updateUser's, so this line alone does not
        // show which of the two calls ran.
        Log.d("UpdateUserMsg", "updateUser: " + "update user message");
        mModel.getUserInfo(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserEntity entity) {
                // Null results are dropped, and a result arriving while mRootView is null is
                // logged instead of being delivered to getUserSuccess.
                if (entity != null) {
                    if (mRootView == null) {
                        Log.d("mRootView", "onNext: mRootView == null");
                    } else
                        mRootView.getUserSuccess(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                // As in updateUser, the error goes only to the log under UpdateUserMsg.
                Log.d("UpdateUserMsg", "onError: " + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
