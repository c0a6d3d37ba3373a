/*
 * Holds only the injected repository manager through BaseModel and declares no request methods
 * beyond its constructor.
 */
package com.example.shenzhen_world.mvp.model;

import com.example.shenzhen_world.mvp.contract.KdContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class KdModel extends BaseModel implements KdContract.KdModel {

    @Inject
    public KdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
