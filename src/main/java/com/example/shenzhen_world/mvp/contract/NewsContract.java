package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.NewsDetailsEntity;
import com.example.shenzhen_world.mvp.model.entity.NewsEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface NewsContract {
    //对于经常使用的关于UI的方法可以定义到NewsView中,在继承IView的同时继续声明你需要的公共方法
    public interface NewsView extends IView {
        void requestNews(NewsEntity newsEntity);
        void requestNewsDetails(NewsDetailsEntity newsEntity);

    }

    public interface NewsModel extends IModel {
        /**
         * userId and language are both Strings here and in getNewsDetails, so swapping them still
         * compiles; platFrom comes last.
         */
        Observable<NewsEntity> getNewsList(int page, String userId, String language, int platFrom);
        Observable<NewsDetailsEntity> getNewsDetails(int id, String userId, String language, int platFrom);

    }
}
