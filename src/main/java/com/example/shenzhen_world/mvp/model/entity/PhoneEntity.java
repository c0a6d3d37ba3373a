/*
 * Bare result reply of a code and message; with no getters or setters, its content is reachable
 * only through toString.
 */
package com.example.shenzhen_world.mvp.model.entity;

public class PhoneEntity {

    /**
     * code : 错误码
     * msg : 错误信息
     */

    private String code;
    private String msg;

    @Override
    public String toString() {
        return "PhoneEntity{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
