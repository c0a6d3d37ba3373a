package com.example.shenzhen_world.mvp.model.entity;

/**
 * Reply of parkingFees.
 * status : 2 means message is shown to the user
 */
public class FindCarEntity {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
