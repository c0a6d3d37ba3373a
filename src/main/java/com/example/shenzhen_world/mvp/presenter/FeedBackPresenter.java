package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.FeedBackContract;
import com.example.shenzhen_world.mvp.model.entity.FeedBackEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Links the feedback model to its view for submitting feedback.
 */
@ActivityScope
public class FeedBackPresenter extends BasePresenter<FeedBackContract.FeedBackModel, FeedBackContract.FeedBackView> {

    @Inject
    public FeedBackPresenter(FeedBackContract.FeedBackModel model, FeedBackContract.FeedBackView rootView) {
        super(model, rootView);
    }

    /**
     * userId, content, contact and platFrom reach the model as given, with no checks here. The request
     * runs on io and the reply is handled on the main thread.
     */
    public void getFeedBack(String userId, String content, String contact, int platFrom) {
        mModel.getFeedBack(userId,content,contact,platFrom).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeedBackEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FeedBackEntity entity) {
                        // Only a non-null reply reaches the view. An error is shown through
                        // showMessage; completion makes no view call.
                        if (entity != null && mRootView != null){
                            mRootView.feedBackSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRootView != null) {
                            mRootView.showMessage("提交失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
