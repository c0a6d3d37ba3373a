/*
 * Loads one page of announcements through the injected model and hands the result to the view.
 * requestAnnouncement subscribes to the model's observable on the io scheduler and switches to the
 * main thread, so the view callbacks run on the UI thread. Both mModel and mRootView come from
 * BasePresenter through the injected constructor.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.AnnouncementContract;
import com.example.shenzhen_world.mvp.model.entity.AnnouncementEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class AnnouncementPresenter extends BasePresenter<AnnouncementContract.AnnouncementModel, AnnouncementContract.AnnouncementView> {

    @Inject
    public AnnouncementPresenter(AnnouncementContract.AnnouncementModel model, AnnouncementContract.AnnouncementView rootView) {
        super(model, rootView);
    }


    /**
     * Arguments reach the model unchanged, in the order page, userId, language, platFrom. Nothing
     * is returned; the outcome arrives only through the view.
     */
    public void requestAnnouncement(int page, int userId, String language, int platFrom) {
        mModel.getAnnouncementList(page, userId, language, platFrom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnnouncementEntity>() {
                    // The Disposable is not kept, so this presenter never cancels the request
                    // itself.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AnnouncementEntity entity) {
                        // A null entity is dropped; an error goes to showMessage.
                        if (entity != null && mRootView != null){
                            mRootView.onAnnouncementSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The null check keeps a late error from calling a view that is no longer
                        // attached; without it the call would throw a NullPointerException.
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
