/*
 * Holds one page of news and the banner images; both lists are null when the reply omits them.
 */
package com.example.shenzhen_world.mvp.model.entity;

import java.util.List;

/**
 * Reply of queryNews: one page of news and the banner images.
 */
public class NewsEntity {

    private List<NewsData> data;
    private List<NewsBanner> bannerList;

    public List<NewsData> getData() {
        return data;
    }

    public List<NewsBanner> getBannerList() {
        return bannerList;
    }

    /**
     * addTime : yyyy-MM-dd HH:mm:ss
     * isIndex : 1 shows the badge
     */
    public class NewsData {
        /**
         * id is an int, so a missing key reads as 0.
         */
        private int id;
        private String title;
        private String addTime;
        /**
         * isIndex is an int flag where only the value 1 has a stated meaning. A missing key reads
         * as 0.
         */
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

    public class NewsBanner {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
