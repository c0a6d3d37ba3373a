package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.AnnouncementEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AnnouncementContract {
    //对于经常使用的关于UI的方法可以定义到AnnouncementView中,在继承IView的同时继续声明你需要的公共方法
    public interface AnnouncementView extends IView {
        //请求数据成功
        void onAnnouncementSuccess(AnnouncementEntity announcementEntity);


    }

    public interface AnnouncementModel extends IModel {
        /**
         * Four parameters, three of them ints, so swapping page, userId or platFrom still
         * compiles; keep this order.
         */
        Observable<AnnouncementEntity> getAnnouncementList(int page, int userId, String language, int platFrom);
    }
}
