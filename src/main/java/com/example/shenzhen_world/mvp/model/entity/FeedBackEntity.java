package com.example.shenzhen_world.mvp.model.entity;

/**
 * Plain result of addFeedback, updateUser, udpateCarDefault and updateRegistrationId.
 */
public class FeedBackEntity {

    private String code;

    public String getCode() {
        return code;
    }
}
