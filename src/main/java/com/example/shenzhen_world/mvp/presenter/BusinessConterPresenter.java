package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.BusinessCenterContract;
import com.example.shenzhen_world.mvp.model.entity.BusinessCenterEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Links the business center model to its view for list loading.
 */
@ActivityScope
public class BusinessConterPresenter extends BasePresenter<BusinessCenterContract.BusinessCenterModel, BusinessCenterContract.BusinessCenterView> {

    @Inject
    public BusinessConterPresenter(BusinessCenterContract.BusinessCenterModel model, BusinessCenterContract.BusinessCenterView rootView) {
        super(model, rootView);
    }

    /**
     * Passes the language and platFrom to the model unchanged. The request runs on the io scheduler
     * and the result is delivered on the main thread.
     */
    public void getBusinessCenterList(String language, int platFrom) {
        mModel.getBusinessCenterList(language, platFrom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BusinessCenterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BusinessCenterEntity entity) {
                        // Only a non-null entity reaches a view that is still there (onDestroy
                        // clears mRootView). Errors reach it as a message; completion makes no
                        // view call.
                        if (entity != null && mRootView != null){
                            mRootView.getBusinessCenterSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
