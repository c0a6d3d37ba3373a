package com.example.shenzhen_world.app.utils;

import android.os.Handler;
import android.os.Looper;

import com.example.shenzhen_world.mvp.model.api.Api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Api over the backend base URL for the Call methods. Retrofit delivers their callbacks on the
 * main thread.
 */
public class EnBase {
    private static Api mApi;

    public static Api getEnApi() {
        if (mApi == null) {
            mApi = new Retrofit.Builder()
                    .baseUrl(MyTool.BASEURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(Api.class);
        }
        return mApi;
    }
}
