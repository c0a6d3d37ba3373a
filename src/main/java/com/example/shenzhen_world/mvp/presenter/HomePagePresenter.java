/*
 * Presenter for the home screen. Each public method asks the injected model for one kind of home
 * data: banners, home data, services or article details. It runs that request on the io scheduler
 * and hands the result to the matching view callback on the Android main thread. Apart from mModel
 * and mRootView the four requests share no state, so they can be called in any order. Only
 * requestBanner adds a timeout, and in this class a failed request is at most logged and never
 * reaches the view.
 */
package com.example.shenzhen_world.mvp.presenter;

import android.util.Log;

import com.example.shenzhen_world.mvp.contract.HomePageContract;
import com.example.shenzhen_world.mvp.model.entity.HomeBannerEntity;
import com.example.shenzhen_world.mvp.model.entity.HomeDataEntity;
import com.example.shenzhen_world.mvp.model.entity.HomeServiceEntity;
import com.example.shenzhen_world.mvp.model.entity.NewsDetailsEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ActivityScope
public class HomePagePresenter extends BasePresenter<HomePageContract.HomePageModel, HomePageContract.HomePageView> {
    /**
     * The constructor is package-private, so instances are built from this package, as
     * HomePagePresenter_Factory does.
     */
    @Inject
    HomePagePresenter(HomePageContract.HomePageModel model, HomePageContract.HomePageView rootview) {
        // Hands both objects to BasePresenter, whose mModel and mRootView fields every request
        // below reads.
        super(model, rootview);
    }

    /**
     * Requests the banner list for mTag. The request has to emit within 5 seconds, and each
     * emitted entity goes to resultSuccess before it is logged.
     */
    public void requestBanner(String mTag) {
        Log.d("YHD", "requestBanner: " + "开始请求");
        mModel.getBannerList(mTag)
                .subscribeOn(Schedulers.io())
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeBannerEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeBannerEntity entity) {
                        mRootView.resultSuccess(entity);
                        Log.d("YHD", "onNext: " + entity.getList().toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an InvocationTargetException is logged, by its wrapped target
                        // exception. Any other error, including the TimeoutException from the
                        // 5-second limit, gives no log and no view callback.
                        if (e instanceof InvocationTargetException) {
                            Log.e("YHD", "onError: " + ((InvocationTargetException) e).getTargetException());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the home data for userId in language. A null entity never reaches the view.
     */
    public void requestHomeData(String userId, String language, int platFrom) {
        // Unlike requestBanner there is no timeout, so the observer waits as long as the model's
        // Observable takes.
        mModel.getHomeData(userId, language, platFrom).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((new Observer<HomeDataEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeDataEntity entity) {
                // mRootView is not null-checked here, so it has to be non-null when the result
                // arrives.
                if (entity != null)
                    mRootView.homeData(entity);
            }

            // A failed request leaves the view unchanged, and nothing is logged.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /*
     * 服务
     */
    public void requestHomeService(String dicCode, String userId, int platFrom) {
        mModel.getHomeService(dicCode, userId, platFrom).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((new Observer<HomeServiceEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeServiceEntity entity) {
                // This line logs every emission and the next only a non-null one. A non-null
                // result therefore prints two onNext lines under YHDSEVICE, and a null result
                // prints one.
                Log.e("YHDSEVICE", "onNext: ");
                if (entity != null) {
                    Log.e("YHDSEVICE", "onNext: ");
                    mRootView.homeServiceSuccess(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error's toString is logged, and the view gets no callback.
                Log.e("YHDSEVICE", "onError: " + e.toString());
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Loads the article with this id for userId in language. Only a non-null result reaches
     * homeNotDetailsSuccess.
     */
    public void requestDetails(int id, String userId, String language, int platFrom) {
        mModel.getNotDetails(id, userId, language, platFrom).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((new Observer<NewsDetailsEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NewsDetailsEntity entity) {
                if (entity != null)
                    mRootView.homeNotDetailsSuccess(entity);
            }

            // Errors here are dropped with no log, unlike requestHomeService.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

}
