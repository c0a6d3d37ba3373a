/*
 * Holds a result code and a message text; both are null when the reply omits them.
 */
package com.example.shenzhen_world.mvp.model.entity;

/**
 * Reply of appCodeLogin and regUser.
 */
public class LoginSuccessEntity {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
