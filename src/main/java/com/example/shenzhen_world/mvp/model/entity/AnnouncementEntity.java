package com.example.shenzhen_world.mvp.model.entity;

import java.util.List;

/**
 * Reply of queryAnnouncements: the notices and the banner images above them.
 */
public class AnnouncementEntity {

    private List<AncData> data;
    private List<AncBanner> bannerList;

    public List<AncData> getData() {
        return data;
    }

    public List<AncBanner> getBannerList() {
        return bannerList;
    }

    /**
     * isIndex : 0 shows a fixed page, any other value opens content as a URL
     */
    public class AncData {
        private String title;
        private String addTime;
        private String content;
        private int isIndex;

        public String getTitle() {
            return title;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getContent() {
            return content;
        }

        public int getIsIndex() {
            return isIndex;
        }
    }

    public class AncBanner {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
