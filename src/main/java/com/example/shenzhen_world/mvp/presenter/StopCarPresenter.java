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
 * Activity-scoped presenter that requests home service data for a service code, a user id and a
 * platform.
 */
@ActivityScope
public class StopCarPresenter extends BasePresenter<StopCarContract.StopCarModel, StopCarContract.StopCarView> {
    private Disposable mDisposable;

    /**
     * The constructor is package-private, so only code in this package, such as
     * StopCarPresenter_Factory, can create the presenter directly.
     */
    @Inject
    StopCarPresenter(StopCarContract.StopCarModel model, StopCarContract.StopCarView rootView) {
        super(model, rootView);
    }

    public void requestHomeService(String dicCode, final String userId, int platFrom) {
        // The arguments go to getService unchanged. The request runs on IO and results come back
        // on the main thread, unless onDestroy has disposed of it.
        mModel.getService(dicCode, userId, platFrom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeServiceEntity>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   mDisposable = d;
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
                                   // Errors are logged and shown through showMessage; resultSuccess is
                                   // not called for them.
                                   Log.e("YHDSEVICE", "onError: " + e.toString());
                                   mRootView.showMessage("连接超时");
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    @Override
    public void onDestroy() {
        // A request still in flight must not reach the released view.
        if (mDisposable != null) mDisposable.dispose();
        super.onDestroy();
    }
}
