/*
 * Wraps one merchant's details. getMerchant returns null when the reply has no merchant object, so
 * check it before reading any field.
 */
package com.example.shenzhen_world.mvp.model.entity;

/**
 * Reply of merchantDetail.
 */
public class MerchantDetailEntity {

    private Merchant merchant;

    public Merchant getMerchant() {
        return merchant;
    }

    /**
     * status : "0" closed
     * longitude, latitude : numbers as text
     */
    public class Merchant {
        private String listUrl;
        private String merchantName;
        private String tab;
        private String businessHours;
        /**
         * status is text compared against a marker. A null status matches no marker, so decide
         * separately how a missing status is shown.
         */
        private String status;
        private String address;
        /**
         * Both coordinates are text. Double.parseDouble turns "22.5" into 22.5 but throws
         * NumberFormatException on empty text.
         */
        private String longitude;
        private String latitude;
        private String tel;

        public String getListUrl() {
            return listUrl;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getTab() {
            return tab;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public String getStatus() {
            return status;
        }

        public String getAddress() {
            return address;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getTel() {
            return tel;
        }
    }
}
