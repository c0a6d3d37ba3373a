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
         * day and month are both Strings here and in getNewsDetails, so swapping them still
         * compiles; pageSize comes last.
         */
        Observable<NewsEntity> getNewsList(int i, String day, String month, int pageSize);
        Observable<NewsDetailsEntity> getNewsDetails(int id, String day, String month, int type);

    }
}
