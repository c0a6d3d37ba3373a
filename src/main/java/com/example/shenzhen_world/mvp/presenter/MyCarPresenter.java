package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.MyCarContract;
import com.example.shenzhen_world.mvp.model.entity.MyCarEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Activity-scoped presenter that loads the car list for a token and hands it to the view.
 */
@ActivityScope
public class MyCarPresenter extends BasePresenter<MyCarContract.mCarModel, MyCarContract.mCarView> {
    private Disposable mDisposable;

    @Inject
    public MyCarPresenter(MyCarContract.mCarModel model, MyCarContract.mCarView rootView) {
        super(model, rootView);
    }

    /***
     * 获取车辆列表
     * @param token
     */
    public void getCarList(String token){
        // The token goes to the model unchanged. The call runs on the IO scheduler and onSuccess
        // or showMessage runs on the main thread, unless onDestroy has disposed of it.
        mModel.getCarList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCarEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(MyCarEntity entity) {
                        // Only a non-null MyCarEntity reaches the view; a null one produces no
                        // callback.
                        if (entity!=null){
                            mRootView.onSuccess(entity);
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
