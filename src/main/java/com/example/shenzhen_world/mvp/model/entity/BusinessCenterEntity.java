/*
 * Holds one merchant's details and its service list from a reply. Nothing in this class assigns a
 * field, so every value stays null until something fills the private fields directly. Callers must
 * check both the merchant and the list for null before reading them.
 */
package com.example.shenzhen_world.mvp.model.entity;

import java.util.List;

/**
 * Reply of queryMerchant03: one merchant and the services it offers.
 */
public class BusinessCenterEntity {

    private MerchantInfo merchantInfo;
    private List<MerchantDetail> serviceList;

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public List<MerchantDetail> getServiceList() {
        return serviceList;
    }

    /**
     * status : "1" open
     * longitude, latitude : numbers as text
     */
    public class MerchantInfo {
        private String listUrl;
        private String merchantName;
        private String businessHoours;
        private String address;
        private String status;
        private String tel;
        /**
         * Coordinates are kept as text, so convert them before any arithmetic. Double.parseDouble
         * throws NumberFormatException on empty text and NullPointerException on null.
         */
        private String longitude;
        private String latitude;

        public String getListUrl() {
            return listUrl;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getBusinessHoours() {
            return businessHoours;
        }

        public String getAddress() {
            return address;
        }

        public String getStatus() {
            return status;
        }

        public String getTel() {
            return tel;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }
    }

    /**
     * price : "0.00" shows only the unit text
     */
    public class MerchantDetail {
        private String serviceName;
        /**
         * price is text, so the zero case is a match on the exact string "0.00". A value such as
         * "0" or "0.0" is a different string and will not match.
         */
        private String price;
        private String unit;
        private String img;

        public String getServiceName() {
            return serviceName;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }

        public String getImg() {
            return img;
        }
    }
}
