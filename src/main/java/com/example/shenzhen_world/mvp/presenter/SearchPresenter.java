/*
 * Runs keyword searches and news-detail lookups through the injected model, on the IO scheduler,
 * with results on the main thread. Each callback checks mRootView for null first. A failed search
 * calls onQuerySuccess(null) followed by showMessage, and a failed detail lookup calls only
 * showMessage. onSubscribe keeps no Disposable, and no search state lives here, so every query
 * stands alone.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.SearchContract;
import com.example.shenzhen_world.mvp.model.entity.NewsDetailsEntity;
import com.example.shenzhen_world.mvp.model.entity.SearchEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class SearchPresenter extends BasePresenter<SearchContract.SearchModel, SearchContract.SearchView> {

    @Inject
    public SearchPresenter(SearchContract.SearchModel model, SearchContract.SearchView rootView) {
        super(model, rootView);
    }

    /**
     * 搜索关键字进行查询
     */
    public void queryInfo(String keyword, String userId, String language, int platFrom) {
        // keyword, userId, language and platFrom are forwarded unchanged, and the result arrives
        // on the main thread.
        mModel.queryInfo(keyword, userId, language, platFrom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchEntity entity) {
                        // A null item is dropped without a call. Only the error path hands
                        // onQuerySuccess a null.
                        if (entity!=null && mRootView != null){
                            mRootView.onQuerySuccess(entity);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onQuerySuccess takes null as no result and closes its dialog; the
                        // message tells a failed search from one with no results.
                        if (mRootView != null) {
                            mRootView.onQuerySuccess(null);
                            mRootView.showMessage("连接超时");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * newsId, userId, language and platFrom go to the model's getNewsDetails unchanged, in that
     * order.
     */
    public void queryNewsDetails(int newsId,String userId,String language,int platFrom){
        // Shares the detail request and its handling with the news screen, but is reached through
        // the search model's getNewsDetails.
        mModel.getNewsDetails(newsId,userId,language,platFrom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsDetailsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsDetailsEntity entity) {
                        if (entity!=null && mRootView != null){
                            mRootView.requestNewsDetails(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failed lookups never reach requestNewsDetails; the view sees only the
                        // message.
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
