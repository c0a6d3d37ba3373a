/*
 * Presenter for two independent requests to the message model. One returns a banner list that is
 * forwarded to the view, and the other returns a ZgInfo list whose result only drives logging.
 * Both subscribe on io and observe on the main thread. They share only mModel and mRootView, so
 * they can be called in either order.
 */
package com.example.shenzhen_world.mvp.presenter;

import android.util.Log;

import com.example.shenzhen_world.mvp.contract.MessageContract;
import com.example.shenzhen_world.mvp.model.entity.HomeBannerEntity;
import com.example.shenzhen_world.mvp.model.entity.ZgInfoEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class MessagePresenter extends BasePresenter<MessageContract.MessageModel, MessageContract.MessageView> {
    @Inject
    public MessagePresenter(MessageContract.MessageModel model, MessageContract.MessageView view) {
        super(model, view);
    }


    /**
     * Passes language and platFrom to the model unchanged. A non-null banner goes to
     * onBannerSuccess on the main thread.
     */
    public void getBannerList(String language, int platFrom) {
        mModel.getBannerList(language, platFrom).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((new Observer<HomeBannerEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeBannerEntity entity) {
                if (entity != null) {
                    // mRootView is not null-checked here, so it has to be non-null when the banner
                    // arrives.
                    mRootView.onBannerSuccess(entity);
                }

            }

            // A banner error is dropped with no log and no view callback.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

   /**
    * Passes type, userId, language and platFrom to the model unchanged. The work runs on io and the
    * result is observed on the main thread.
    */
   public void getZgInfoList(String type, int userId, String language, int platFrom) {
        mModel.getZgInfoList(type, userId, language, platFrom).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((new Observer<ZgInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ZgInfoEntity entity) {
                // Calling equals on the literal keeps a null code from throwing. A code of
                // "success" logs onNext, and a null or any other code does nothing. In both cases
                // the entity is not handed to the view.
                if (entity != null && "success".equals(entity.getCode())){
                    Log.e("YHD", "onNext: ");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged under YHD only; the view gets no callback.
                Log.e("YHD", "onError: " + e.toString());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

}
