package com.example.shenzhen_world.mvp.model.entity;

/**
 * Reply of serviceLinkInfo: one service link.
 * dic_value : link address, dic_name : its name
 */
public class HomeServiceEntity {

    private String code;
    private String dic_name;
    private String dic_value;

    public String getCode() {
        return code;
    }

    public String getDic_name() {
        return dic_name;
    }

    public String getDic_value() {
        return dic_value;
    }
}
