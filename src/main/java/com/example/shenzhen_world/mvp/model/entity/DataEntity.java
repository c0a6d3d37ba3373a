/*
 * Holds three lists from one reply: current cases, past cases and banner images. No field is
 * assigned in this class, so any list is null when the reply omits it, and callers should test
 * each one before iterating. Only the current-case type is static and has setters, so it is the
 * one type here that outside code can create with new and fill field by field.
 */
package com.example.shenzhen_world.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of casesIndex: current cases (list), past cases (unlist) and banner images.
 */
public class DataEntity {

    /**
     * Current cases use DataCase and past cases use UnData. The two share most field names, but
     * UnData has no desc and no setters.
     */
    private List<DataCase> list;
    private List<UnData> unlist;
    private List<DataBanner> bannerList;

    public List<DataCase> getList() {
        return list;
    }

    public List<UnData> getUnlist() {
        return unlist;
    }

    public List<DataBanner> getBannerList() {
        return bannerList;
    }

    /**
     * Static, because the search screen builds one from a search result.
     * desc : "已过期" when the case has expired
     */
    public static class DataCase implements Serializable {
        /**
         * All fields are text, including the begin and end times, so any date comparison needs
         * parsing first.
         */
        private String title;
        private String desc;
        private String beginTime;
        private String endTime;
        private String imgUrl;
        private String address;
        private String contacts;
        private String sponsor;

        public String getTitle() {
            return title;
        }

        /**
         * Each setter replaces the stored value and accepts null, so a caller copying from another
         * object can set fields in any order.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getSponsor() {
            return sponsor;
        }

        public void setSponsor(String sponsor) {
            this.sponsor = sponsor;
        }
    }

    /**
     * UnData is an inner class, so creating one needs an enclosing DataEntity instance. Outside
     * code cannot write new UnData() without one.
     */
    public class UnData implements Serializable {
        private String title;
        private String beginTime;
        private String endTime;
        private String imgUrl;
        private String address;
        private String contacts;
        private String sponsor;

        public String getTitle() {
            return title;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getAddress() {
            return address;
        }

        public String getContacts() {
            return contacts;
        }

        public String getSponsor() {
            return sponsor;
        }
    }

    public class DataBanner {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
