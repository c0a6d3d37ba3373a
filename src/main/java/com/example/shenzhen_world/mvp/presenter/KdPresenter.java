/*
 * Presenter that only receives the injected Kd model and view and passes both to BasePresenter; it
 * adds no requests of its own.
 */
package com.example.shenzhen_world.mvp.presenter;

import com.example.shenzhen_world.mvp.contract.KdContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class KdPresenter extends BasePresenter<KdContract.KdModel, KdContract.KdView> {
    @Inject
    public KdPresenter(KdContract.KdModel model, KdContract.KdView rootview) {
        super(model, rootview);
    }

}
