/*
 * Login reply holding a result code and message, exposed read-only through getters.
 */
package com.example.shenzhen_world.mvp.model.entity;

public class CodeLoginEntity {
    private String code;
    private String msg;


    public String getCode() {
        return code;
    }


    public String getMsg() {
        return msg;
    }

}
