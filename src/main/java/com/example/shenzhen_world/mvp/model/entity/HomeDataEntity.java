/*
 * Holds the home banners and the newest news of one reply. Fields are only read here, so each list
 * is null when the reply omits it.
 */
package com.example.shenzhen_world.mvp.model.entity;

import java.util.List;

/**
 * Reply of index: home banner images and the latest news.
 */
public class HomeDataEntity {

    private List<HBanner> bannerList;
    private List<HNews> newsList;

    public List<HBanner> getBannerList() {
        return bannerList;
    }

    public List<HNews> getNewsList() {
        return newsList;
    }

    public class HBanner {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * addTime : yyyy-MM-dd HH:mm:ss
     * isIndex : 1 shows the badge
     */
    public class HNews {
        /**
         * id is an int, so a missing key leaves it 0, and that cannot be told apart from a real id
         * of 0.
         */
        private int id;
        private String title;
        /**
         * addTime is text; parse it with the stated pattern before formatting it another way,
         * since a string in any other shape makes the parse fail.
         */
        private String addTime;
        private int isIndex;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddTime() {
            return addTime;
        }

        public int getIsIndex() {
            return isIndex;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    public class HNotice {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
