/*
 * Groups four home requests: the model returns one Observable per request, and the view has one
 * callback whose parameter type matches each, so home data, banners, services and a news detail
 * each arrive separately.
 */
package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.HomeBannerEntity;
import com.example.shenzhen_world.mvp.model.entity.HomeDataEntity;
import com.example.shenzhen_world.mvp.model.entity.HomeServiceEntity;
import com.example.shenzhen_world.mvp.model.entity.NewsDetailsEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface HomePageContract {

    public interface HomePageView extends IView {
        void homeData(HomeDataEntity homeDataEntity);

        void resultSuccess(HomeBannerEntity homeBannerEntity);

        void homeServiceSuccess(HomeServiceEntity homeServiceEntity);

        void homeNotDetailsSuccess(NewsDetailsEntity newsDetailsEntity);

    }
    public interface  HomePageModel extends IModel{
        Observable<HomeDataEntity> getHomeData(String userId,String language, int platFrom);

        /**
         * Unlike the other three calls, the banner list takes only a token, with no userId,
         * language or platFrom.
         */
        Observable<HomeBannerEntity> getBannerList(String token);

        Observable<HomeServiceEntity> getHomeService(String dicCode, String userId, int platFrom);

        /**
         * Here the article id comes first and userId second.
         */
        Observable<NewsDetailsEntity> getNotDetails(int id, String userId, String language, int platFrom);
    }
}
