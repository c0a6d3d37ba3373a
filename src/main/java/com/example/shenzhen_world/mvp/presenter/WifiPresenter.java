package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.WifiContract;
import com.example.shenzhen_world.mvp.model.entity.WifiEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Activity-scoped presenter that loads the WiFi names for a language.
 */
@ActivityScope
public class WifiPresenter extends BasePresenter<WifiContract.WifiModel, WifiContract.WifiView> {
    private Disposable mDisposable;

    @Inject
    public WifiPresenter(WifiContract.WifiModel model, WifiContract.WifiView rootView) {
        super(model, rootView);
    }

    /***
     * 获取WiFi名称列表
     */
    public void getWifiNameList(String language, int platFrom) {
        // language and platFrom go to the model unchanged. The request runs on IO and getWifiSuccess
        // or showMessage runs on the main thread, unless onDestroy has disposed of it.
        mModel.getWifiNameList(language, platFrom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WifiEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(WifiEntity entity) {
                        // A null WifiEntity produces no view callback.
                        if (entity != null) {
                            mRootView.getWifiSuccess(entity);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage("连接超时");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        // A request still in flight must not reach the released view.
        if (mDisposable != null) mDisposable.dispose();
        super.onDestroy();
    }
}
