/*
 * Holds one page of hotels with a status code. All fields are read-only here and stay at their
 * defaults when the reply omits them.
 */
package com.example.shenzhen_world.mvp.model.entity;

import java.util.List;

/**
 * Reply of findTHotel: one page of hotels.
 */
public class HotelEntity {

    private String code;
    private List<HotelData> data;

    public String getCode() {
        return code;
    }

    public List<HotelData> getData() {
        return data;
    }

    /**
     * starLevel : 1-5
     * hotelLabel : labels separated by ","
     */
    public class HotelData {
        private String hotelId;
        private String name;
        private String tel;
        private String address;
        private String listPicUrl;
        /**
         * starLevel is an int, so a missing value reads as 0, which lies outside the 1-5 range.
         * Check it before using it as a count of stars.
         */
        private int starLevel;
        private String distance;
        private String price;
        /**
         * Splitting "wifi,parking" on "," gives two labels, but an empty string split the same way
         * gives one empty label, not none.
         */
        private String hotelLabel;
        private String clickType;

        public String getHotelId() {
            return hotelId;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }

        public String getListPicUrl() {
            return listPicUrl;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public String getDistance() {
            return distance;
        }

        public String getPrice() {
            return price;
        }

        public String getHotelLabel() {
            return hotelLabel;
        }

        public String getClickType() {
            return clickType;
        }
    }
}
