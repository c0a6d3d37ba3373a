/*
 * Holds one item as an int id, an int imgId and two strings, bigTitle and smallTitle. The
 * four-argument constructor sets all of them in that order. The empty constructor leaves both ints
 * at 0 and both titles null until the setters run. Unlike WifiEntity, this class is not
 * Serializable.
 */
package com.example.shenzhen_world.mvp.model.entity;

public class ZGZNItemEntity {

    private int id;
    private int imgId;
    private String bigTitle;
    private String smallTitle;

    public ZGZNItemEntity() {
    }

    public ZGZNItemEntity(int id, int imgId, String bigTitle, String smallTitle) {
        this.id = id;
        this.imgId = imgId;
        this.bigTitle = bigTitle;
        this.smallTitle = smallTitle;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getBigTitle() {
        return bigTitle;
    }

    public void setBigTitle(String bigTitle) {
        this.bigTitle = bigTitle;
    }

    public String getSmallTitle() {
        return smallTitle;
    }

    public void setSmallTitle(String smallTitle) {
        this.smallTitle = smallTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
