// Stands in for MVPArms' BasePresenter: holds model and view until onDestroy.
package com.jess.arms.mvp;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    @Override
    public void onDestroy() {
        this.mModel = null;
        this.mRootView = null;
    }
}
