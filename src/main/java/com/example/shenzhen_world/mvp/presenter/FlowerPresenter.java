/*
 * Fetches one page of a merchant list through the injected model, filtered by the merchantType and
 * merchantName the caller gives. A non-null FlowerEntity is passed to the view's onFlowerSuccess.
 * The request is subscribed on io and observed on the main thread. Only onNext makes a view call;
 * errors and completion do nothing here.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.FlowerContract;
import com.example.shenzhen_world.mvp.model.entity.FlowerEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class FlowerPresenter extends BasePresenter<FlowerContract.FlowerModel, FlowerContract.FlowerView> {

    @Inject
    public FlowerPresenter(FlowerContract.FlowerModel model, FlowerContract.FlowerView rootView) {
        super(model, rootView);
    }

    /**
     * The six arguments reach the model in this order: page, merchantType, merchantName, userId,
     * language, platFrom. The work runs on io and the result is delivered on the main thread.
     */
    public void getFlowerList(int page, String merchantType, String merchantName, int userId, String language, int platFrom) {
        mModel.getFlowerList(page, merchantType, merchantName, userId, language, platFrom).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FlowerEntity>() {
                    // The Disposable is not stored, so the request runs until it ends.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FlowerEntity entity) {
                        // A null entity is skipped, so the view is called only with data.
                        if (entity != null){
                            mRootView.onFlowerSuccess(entity);
                        }
                    }

                    // An error ends the stream with no log and no message, so the view gets no
                    // callback at all for a failed load.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
