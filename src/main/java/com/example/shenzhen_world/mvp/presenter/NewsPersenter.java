/*
 * Loads a page of the news list and the details of a single news item through the injected model.
 * Both run on the IO scheduler and report on the main thread. Every callback checks that mRootView
 * is non-null before touching the view. A failed list load is reported as requestNews(null), while
 * a failed detail load is reported through showMessage. onSubscribe keeps no Disposable.
 */
package com.example.shenzhen_world.mvp.presenter;

import android.util.Log;

import com.example.shenzhen_world.mvp.contract.NewsContract;
import com.example.shenzhen_world.mvp.model.entity.NewsDetailsEntity;
import com.example.shenzhen_world.mvp.model.entity.NewsEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class NewsPersenter extends BasePresenter<NewsContract.NewsModel, NewsContract.NewsView>  {
    @Inject
    public NewsPersenter(NewsContract.NewsModel model, NewsContract.NewsView rootView) {
        super(model, rootView);
    }

    /**
     * page, userId, language and platFrom go to the model in that order. No paging state is kept
     * here, so the caller tracks which page comes next.
     */
    public void getNewsList(int page, String userId, String language, int platFrom) {
        // Logs every requested page number at error level, including successful ones.
        Log.e("NewPersenter", "getNewsList: page="+page );
        mModel.getNewsList(page, userId, language, platFrom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsEntity entity) {
                        // Both conditions must hold: an empty item and a view that has already
                        // gone are skipped alike.
                        if (entity != null && mRootView != null) {
                            mRootView.requestNews(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // requestNews takes null as a failed page.
                        if (mRootView != null) {
                            mRootView.requestNews(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Forwards newsId, userId, language and platFrom unchanged. Unlike the list, a failure here
     * never reaches requestNewsDetails; the detail callback sees only successes, and errors go to
     * showMessage instead.
     */
    public void getNewsDetails(int newsId,String userId, String language, int platFrom){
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
                        // Guards against a view that has been released before the error arrives.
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
