package com.example.shenzhen_world.mvp.model.entity;

/**
 * One airport service tile, built in code.
 * dic_code : key of the service link, "" when the tile has none
 */
public class FlyEntity {

    private String title;
    private String msg;
    private String imgUrl;
    private String dic_code;

    public FlyEntity(String title, String msg, String imgUrl, String dic_code) {
        this.title = title;
        this.msg = msg;
        this.imgUrl = imgUrl;
        this.dic_code = dic_code;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDic_code() {
        return dic_code;
    }
}
