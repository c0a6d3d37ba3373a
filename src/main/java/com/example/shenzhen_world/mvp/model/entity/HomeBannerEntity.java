/*
 * Holds only the list of banner images, which stays null until something fills it.
 */
package com.example.shenzhen_world.mvp.model.entity;

import java.util.List;

/**
 * Reply of bannerList.
 */
public class HomeBannerEntity {

    private List<TBanner> list;

    public List<TBanner> getList() {
        return list;
    }

    public class TBanner {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
