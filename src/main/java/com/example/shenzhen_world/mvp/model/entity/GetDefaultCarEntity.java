package com.example.shenzhen_world.mvp.model.entity;

/**
 * Reply of querDefaultCar.
 * carCode : plate number of the default car
 */
public class GetDefaultCarEntity {

    private String code;
    private String carCode;

    public String getCode() {
        return code;
    }

    public String getCarCode() {
        return carCode;
    }
}
