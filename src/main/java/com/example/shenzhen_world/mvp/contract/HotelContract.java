package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.HotelDetailsEntity;
import com.example.shenzhen_world.mvp.model.entity.HotelEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface HotelContract {

    public interface HotelModel extends IModel {
        public Observable<HotelEntity> getHotelList(String token, String id, String type, String month, String day, String keyword);

        /**
         * keyword comes before token here, while getHotelList starts with token; both are Strings,
         * so a swapped call still compiles.
         */
        public Observable<HotelDetailsEntity> getHotelDetails(String keyword, String token);
    }

    public interface HotelView extends IView {
        void onDataSuccess(HotelEntity hotelEntity);

        void onHDetailSuccess(HotelDetailsEntity hotelDetailsEntity);
    }
}
