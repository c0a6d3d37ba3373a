package com.example.shenzhen_world.di.module;

import com.example.shenzhen_world.mvp.contract.MessageContract;
import com.example.shenzhen_world.mvp.model.MessageModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MessageModule {
    private MessageContract.MessageView view;

    /**
     * A null view is stored as is and only fails when providerMessageView is first resolved.
     */
    public MessageModule(MessageContract.MessageView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public MessageContract.MessageView providerMessageView() {
        return view;
    }

    @ActivityScope
    @Provides
    public MessageContract.MessageModel  providerMessageModel(MessageModel model) {
        return  model;
    }


}
