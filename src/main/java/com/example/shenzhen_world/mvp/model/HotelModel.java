/*
 * Fetches hotel lists and single-hotel details by forwarding string arguments to the Api service
 * taken from the injected repository manager. Neither method keeps results or state between calls.
 */
package com.example.shenzhen_world.mvp.model;

import com.example.shenzhen_world.mvp.contract.HotelContract;
import com.example.shenzhen_world.mvp.model.api.Api;
import com.example.shenzhen_world.mvp.model.entity.HotelDetailsEntity;
import com.example.shenzhen_world.mvp.model.entity.HotelEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class HotelModel extends BaseModel implements HotelContract.HotelModel {

    @Inject
    public HotelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HotelEntity> getHotelList(String page, String limit, String language, String latitude, String longitude, String sort) {
        // Paging, location and sort values are all strings, so this model does no number parsing,
        // and a non-numeric page or latitude reaches the service unchanged.
        return mRepositoryManager.obtainRetrofitService(Api.class).getHotelList(page, limit, language, latitude, longitude, sort);
    }

    @Override
    public Observable<HotelDetailsEntity> getHotelDetails(String hotelId, String language) {
        // hotelId and language are forwarded unchanged. No lookup, validation or caching happens in
        // this model.
        return mRepositoryManager.obtainRetrofitService(Api.class).getHotelDetails(hotelId, language);
    }
}
