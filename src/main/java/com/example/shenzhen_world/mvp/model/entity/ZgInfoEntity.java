/*
 * Holds only the result code of one reply, read through getCode.
 */
package com.example.shenzhen_world.mvp.model.entity;

/**
 * Reply of zgInfo.
 */
public class ZgInfoEntity {

    private String code;

    public String getCode() {
        return code;
    }
}
