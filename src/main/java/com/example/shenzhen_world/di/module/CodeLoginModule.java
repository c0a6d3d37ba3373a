/*
 * Binds the code-login contract, returning the constructor's view and an injected CodeLoginModel
 * typed as the contract's model interface.
 */
package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.CodeLoginContract;
import com.example.shenzhen_world.mvp.model.CodeLoginModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class CodeLoginModule {
    /**
     * Set once in the constructor and never reassigned.
     */
    private CodeLoginContract.CodeLoginView view;

    public CodeLoginModule(CodeLoginContract.CodeLoginView view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    public CodeLoginContract.CodeLoginView providerCodeLoginView(){
        return view;
    }

    @ActivityScope
    @Provides
    public CodeLoginContract.CodeLoginModel providerCodeLoginModel(CodeLoginModel model){
        return model;
    }
}
