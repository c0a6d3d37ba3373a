package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.DataContract;
import com.example.shenzhen_world.mvp.model.entity.DataEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Links the data model to its view for filtered, indexed list requests.
 */
@ActivityScope
public class DataPresenter extends BasePresenter<DataContract.DataModel, DataContract.DataView> {

    @Inject
    public DataPresenter(DataContract.DataModel model, DataContract.DataView rootView) {
        super(model, rootView);
    }

    /**
     * The five arguments go to the model in this order: page, userId, title, language, platFrom.
     * The work runs on io and the result is delivered on the main thread.
     */
    public void getDataList(int page, String userId, String title, String language, int platFrom) {
        mModel.getDataList(page,userId,title,language, platFrom).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataEntity entity) {
                        // A null entity is dropped; a failure reaches onDataSuccess as null.
                        if (entity != null && mRootView != null){
                            mRootView.onDataSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRootView != null) {
                            mRootView.onDataSuccess(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
