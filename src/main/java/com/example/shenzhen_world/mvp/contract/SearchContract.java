/*
 * Declares a title search and a news detail request, each an Observable whose entity type matches
 * one view callback.
 */
package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.NewsDetailsEntity;
import com.example.shenzhen_world.mvp.model.entity.SearchEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SearchContract {
    public interface SearchView extends IView {
        void onQuerySuccess(SearchEntity searchEntity);

        void requestNewsDetails(NewsDetailsEntity newsEntity);

    }

    public interface SearchModel extends IModel {
        /**
         * title, userId and language are all Strings, so swapping them still compiles; keep this
         * order.
         */
        public Observable<SearchEntity> queryInfo(String title, String userId, String language, int platFrom);

        public Observable<NewsDetailsEntity> getNewsDetails(int id, String userId, String language, int platFrom);
    }
}
