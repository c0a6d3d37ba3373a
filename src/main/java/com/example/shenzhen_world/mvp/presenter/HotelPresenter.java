package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.HotelContract;
import com.example.shenzhen_world.mvp.model.entity.HotelDetailsEntity;
import com.example.shenzhen_world.mvp.model.entity.HotelEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter for hotel lists and hotel details. Results reach the view on the main thread.
 */
@ActivityScope
public class HotelPresenter extends BasePresenter<HotelContract.HotelModel, HotelContract.HotelView> {
    @Inject
    public HotelPresenter(HotelContract.HotelModel model, HotelContract.HotelView view) {
        super(model, view);
    }


    /**
     * Forwards all six request strings to the model unchanged. latitude and longitude are not
     * parsed or range-checked here. A failure reaches the view as a null entity.
     */
    public void getHotelList(String page, String limit, String language, String latitude, String longitude, String sort) {
        // The model call runs on the io scheduler. observeOn switches back to the main thread
        // before the view is touched.
        mModel.getHotelList(page, limit, language, latitude, longitude, sort).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((new Observer<HotelEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HotelEntity hotelEntity) {
                if (hotelEntity != null && mRootView != null) {
                    mRootView.onDataSuccess(hotelEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mRootView != null) {
                    mRootView.onDataSuccess(null);
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }


    /**
     * Loads the details of one hotel in the given language. A null result is dropped without
     * notifying the view, and a failure reaches it as a null entity.
     */
    public void getHDetailList(String hotelId, String language) {
        mModel.getHotelDetails(hotelId, language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((new Observer<HotelDetailsEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HotelDetailsEntity hotelDetailsEntity) {
                if (hotelDetailsEntity != null && mRootView != null) {
                    mRootView.onHDetailSuccess(hotelDetailsEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mRootView != null) {
                    mRootView.onHDetailSuccess(null);
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

}
