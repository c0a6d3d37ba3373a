package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.FeedBackEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface FeedBackContract {

    public interface FeedBackView extends IView{
        void feedBackSuccess(FeedBackEntity feedBackEntity);
    }

    public interface FeedBackModel extends IModel{
        /**
         * userId, content and contact are all Strings, so a swapped argument still compiles; keep
         * this order.
         */
        Observable<FeedBackEntity> getFeedBack(String userId, String content, String contact, int platFrom);
    }
}
