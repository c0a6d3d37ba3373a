package com.example.shenzhen_world.mvp.presenter;

import android.util.Log;

import com.example.shenzhen_world.mvp.contract.StopCarContract;
import com.example.shenzhen_world.mvp.model.entity.HomeServiceEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Activity-scoped presenter that requests home service data for a token, a mac and a time value.
 */
@ActivityScope
public class StopCarPresenter extends BasePresenter<StopCarContract.StopCarModel, StopCarContract.StopCarView> {
    /**
     * The constructor is package-private, so only code in this package, such as
     * StopCarPresenter_Factory, can create the presenter directly.
     */
    @Inject
    StopCarPresenter(StopCarContract.StopCarModel model, StopCarContract.StopCarView rootView) {
        super(model, rootView);
    }

    public void requestHomeService(String Token, final String mac, int time) {
        // The arguments go to getService unchanged. The request runs on IO and results come back
        // on the main thread.
        mModel.getService(Token, mac, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeServiceEntity>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onNext(HomeServiceEntity entity) {
                                   // This is logged for every emission, before the null check.
                                   Log.e("YHDSEVICE", "onNext: ");
                                   if (entity != null) {
                                       Log.e("YHDSEVICE", "onNext: ");
                                       mRootView.resultSuccess(entity);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // Errors are only logged; resultSuccess is not called for them.
                                   Log.e("YHDSEVICE", "onError: " + e.toString());
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }
}
