/*
 * Loads merchant data for the merchant detail screen through two requests that follow one pattern.
 * The model call runs on the io scheduler, and the result is observed on the main thread. A
 * non-null entity then goes to a view callback only while mRootView is set, and a failure becomes
 * a fixed message through showMessage. getMerchantDetail takes a numeric id and feeds
 * onLoadSuccess, while getMerchantChildDetail feeds onLoadChileSuccess.
 */
package com.example.shenzhen_world.mvp.presenter;

import android.util.Log;

import com.example.shenzhen_world.mvp.contract.MerchantDetailContract;
import com.example.shenzhen_world.mvp.model.entity.MerDetailByIdEntity;
import com.example.shenzhen_world.mvp.model.entity.MerchantDetailEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class MerchantDetailPresenter extends BasePresenter<MerchantDetailContract.MerchantDetailModel, MerchantDetailContract.MerchantDetailView> {
    @Inject
    public MerchantDetailPresenter(MerchantDetailContract.MerchantDetailModel model, MerchantDetailContract.MerchantDetailView merchantDetailView) {
        super(model, merchantDetailView);
    }

    /**
     * Loads the merchant with this id for userId. Errors are logged under YHDDDD and shown by the
     * view.
     */
    public void getMerchantDetail(int id, int userId, int platFrom) {
        mModel.loadMerchantDetail(id, userId, platFrom).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MerchantDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MerchantDetailEntity entity) {
                // This log runs before the null checks, so a discarded null result still leaves an
                // onNext line.
                Log.e("YHDDDD", "onNext: ");
                // A null entity is ignored, and a result arriving while mRootView is null is
                // discarded instead of being passed on.
                if (entity != null && mRootView != null) {
                    mRootView.onLoadSuccess(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("YHDDDD", "onError: " + e.toString());
                if (mRootView != null) {
                    // The same fixed text is shown whatever the error was; the actual cause
                    // appears only in the log line above.
                    mRootView.showMessage("连接超时");
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Uses the same flow for a child listing. Here merchantId is a String, and the listing comes
     * in the given language.
     */
    public void getMerchantChildDetail(String merchantId, int userId, String language, int platFrom) {
        mModel.loadMerchantChildDetail(merchantId, userId, language, platFrom).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MerDetailByIdEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MerDetailByIdEntity entity) {
                Log.e("YHDDDD", "onNext: ");
                if (entity != null && mRootView != null) {
                    // The child result goes to its own callback, onLoadChileSuccess, so the two
                    // requests never reach the same view method.
                    mRootView.onLoadChileSuccess(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Error handling matches getMerchantDetail: the error is logged under YHDDDD, then
                // the fixed message is shown if the view is present.
                Log.e("YHDDDD", "onError: " + e.toString());
                if (mRootView != null) {
                    mRootView.showMessage("连接超时");
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
