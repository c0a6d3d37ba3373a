package com.example.shenzhen_world.mvp.model.entity;

/**
 * One service of a merchant, built from the merchantDetailById reply.
 * originalPrice : "" shows the rent label, price : "" hides the rent block
 */
public class MerDetailByIdEntity {

    private String img;
    private String originalPrice;
    private String price;
    private String serviceName;
    private String unit;

    public MerDetailByIdEntity(String img, String originalPrice, String price, String serviceName, String unit) {
        this.img = img;
        this.originalPrice = originalPrice;
        this.price = price;
        this.serviceName = serviceName;
        this.unit = unit;
    }

    public String getImg() {
        return img;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getUnit() {
        return unit;
    }
}
