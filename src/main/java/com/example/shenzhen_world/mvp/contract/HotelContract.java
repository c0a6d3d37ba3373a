/*
 * Declares hotel list and detail lookups whose Observables emit the entity types that the view's
 * two callbacks take.
 */
package com.example.shenzhen_world.mvp.contract;

import com.example.shenzhen_world.mvp.model.entity.HotelDetailsEntity;
import com.example.shenzhen_world.mvp.model.entity.HotelEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface HotelContract {

    public interface HotelModel extends IModel {
        /**
         * All six parameters, paging and coordinates included, are Strings, so a swapped argument
         * still compiles; keep this order.
         */
        public Observable<HotelEntity> getHotelList(String page, String limit, String language, String latitude, String longitude, String sort);

        public Observable<HotelDetailsEntity> getHotelDetails(String hotelId, String language);
    }

    public interface HotelView extends IView {
        void onDataSuccess(HotelEntity hotelEntity);

        void onHDetailSuccess(HotelDetailsEntity hotelDetailsEntity);
    }
}
