/*
 * Reply for one news article: a result code, a message and a DetailsArticle holding title, intro,
 * body, images, time and display flags. Both classes implement Serializable and expose setters, so
 * an instance can be built or edited in code as well as mapped from a response, and passed through
 * Java serialization.
 */
package com.example.shenzhen_world.mvp.model.entity;

import java.io.Serializable;

public class NewsDetailsEntity implements Serializable {

    private String code;
    /**
     * Null until set, so check getArticle() before reading from it.
     */
    private DetailsArticle article;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DetailsArticle getArticle() {
        return article;
    }

    public void setArticle(DetailsArticle article) {
        this.article = article;
    }

    /**
     * Omits msg; the article prints via DetailsArticle.toString, or as article=null when unset.
     */
    @Override
    public String toString() {
        return "NewsDetailsEntity{" +
                "code='" + code + '\'' +
                ", article=" + article +
                '}';
    }



    /**
     * Inner, non-static class, so each instance keeps a hidden reference to its enclosing
     * NewsDetailsEntity; serializing an article alone also writes that outer object, which only
     * works because the outer class is Serializable too.
     */
    public class DetailsArticle implements Serializable {
        /**
         * addTime : 创建时间
         * bigImgUrl : 二维码
         * clickType : 0
         * content : 内容标题
         * id : id
         * imgUrl : 列表展示的图片
         * intro : 内容描述
         * isIndex : 是否展示在首页0不显示1显示
         * title : 操作标题
         */

        private String addTime;
        private String bigImgUrl;
        /**
         * Int code; an omitted value reads as 0.
         */
        private int clickType;
        private String content;
        private String id;
        private String imgUrl;
        private String intro;
        /**
         * As an int, an omitted value reads as 0, which the note above maps to not shown on the
         * home page.
         */
        private int isIndex;
        private String title;

        @Override
        public String toString() {
            return "DetailsArticle{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", intro='" + intro + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", bigImgUrl='" + bigImgUrl + '\'' +
                    ", content='" + content + '\'' +
                    ", addTime='" + addTime + '\'' +
                    ", isIndex=" + isIndex +
                    ", clickType=" + clickType +
                    '}';
        }

        /**
         * id and isIndex have setters but no getters here; their values can be read back only
         * through toString.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setIsIndex(int isIndex) {
            this.isIndex = isIndex;
        }

        public int getClickType() {
            return clickType;
        }

        public void setClickType(int clickType) {
            this.clickType = clickType;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getBigImgUrl() {
            return bigImgUrl;
        }

        public void setBigImgUrl(String bigImgUrl) {
            this.bigImgUrl = bigImgUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
