/*
 * Declares an empty view and model pair; neither adds any method.
 */
package com.example.shenzhen_world.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface KdContract {
    public interface KdView extends IView{}

    public interface KdModel extends IModel{}
}
