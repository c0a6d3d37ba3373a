/*
 * Application entry point that wires the app-wide objects once, in onCreate. A single Retrofit
 * over Api.APP_DOMAIN, with Gson bodies and RxJava2 call types, goes into one RepositoryManager,
 * and an AppComponent hands that manager and one ImageLoader to whoever asks. The static IWXAPI is
 * then created and registered with the same app id. getAppComponent only returns what onCreate
 * stored.
 */
package com.example.shenzhen_world.app;

import android.app.Application;

import com.example.shenzhen_world.mvp.model.api.Api;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Application: builds the AppComponent (repository manager over the backend, Glide image
 * loader) and registers the app with WeChat.
 */
public class MyApp extends Application implements App {
    /** 微信 AppID */
    private static final String WX_APP_ID = "wx0000000000000000";
    /**
     * Static and null until onCreate has run, so code that reads it earlier gets null.
     */
    public static IWXAPI mWxApi;
    /**
     * Stays null until onCreate, so getAppComponent returns null before then.
     */
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.APP_DOMAIN)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        IRepositoryManager repositoryManager = new RepositoryManager(retrofit);
        ImageLoader imageLoader = new ImageLoader();
        // The anonymous component captures the two locals, so every call returns the same manager
        // and loader instead of new ones.
        mAppComponent = new AppComponent() {
            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }
        };
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        // registerApp uses the same id the API object was created with.
        mWxApi.registerApp(WX_APP_ID);
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
