/*
 * Holds only the result code of a code request, read through getCode.
 */
package com.example.shenzhen_world.mvp.model.entity;

/**
 * Reply of get_valid_code.
 */
public class LoginEntity {

    private String code;

    public String getCode() {
        return code;
    }
}
