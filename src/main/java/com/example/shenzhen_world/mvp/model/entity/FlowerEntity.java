/*
 * Carries the merchant list and banner images of one reply. Every nested type is an inner class
 * that also implements Serializable. Serializing a merchant therefore also writes its enclosing
 * FlowerEntity, which works only because the outer class is Serializable as well.
 */
package com.example.shenzhen_world.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of merchantIndex. Serializable, as the whole reply is handed to the search screen.
 */
public class FlowerEntity implements Serializable {

    private List<FlowerMerchant> list;
    private List<FlowerBanner> bannerList;

    public List<FlowerMerchant> getList() {
        return list;
    }

    public List<FlowerBanner> getBannerList() {
        return bannerList;
    }

    /**
     * marchantNmae : 商户名称 (key spelled so by the backend)
     * status : "0" closed
     */
    public class FlowerMerchant implements Serializable {
        private String id;
        /**
         * tab is kept as raw text, and nothing here splits or checks it.
         */
        private String tab;
        private String marchantNmae;
        /**
         * status is compared as text. Any value other than the closed marker, including null, is
         * not the closed case.
         */
        private String status;
        private String businessHours;
        private String address;
        private String listUrl;
        private String tel;

        public String getId() {
            return id;
        }

        public String getTab() {
            return tab;
        }

        public String getMarchantNmae() {
            return marchantNmae;
        }

        public String getStatus() {
            return status;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public String getAddress() {
            return address;
        }

        public String getListUrl() {
            return listUrl;
        }

        public String getTel() {
            return tel;
        }
    }

    public class FlowerBanner implements Serializable {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
