/*
 * Combined search reply grouping hits by category: merchant, JL, news, article, case, Cy and Dh
 * results each have a count field and a list of typed entries, plus a result code. Counts and
 * lists are separate fields with their own setters, so nothing ties a count to the size of its
 * list. Every nested entry type is an inner, non-static Serializable class, so each entry holds a
 * reference to its enclosing SearchEntity and Java serialization of one entry also writes the
 * whole reply. toString covers all fields and delegates to each list element's own toString.
 */
package com.example.shenzhen_world.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class SearchEntity implements Serializable {

    /**
     * cyCount：查询到的产业条数，cylist：产业查询到的数据列表
     * dhCount：查询到的商城的条数，dhList：商城查询到的数据列表
     * articleCount：查询到的资讯条数，articleList：资讯查询到的数据列表
     * newsCount：查询到的新闻的条数
     * casesCount：查询到的案例条数，caseslist：案例查询到的数据列表
     */

    private String code;
    /**
     * Int, so an omitted count reads as 0, the same as a real empty result.
     */
    private int merchantCount;
    private int jlCount;
    /**
     * Independent of articleList; setArticleCount never touches the list and setArticleList never
     * touches this count.
     */
    private int articleCount;
    /**
     * Stays null when not filled, so check for null before iterating.
     */
    private List<SearchMerchant> merchantlist;
    /**
     * Null until filled, like every list here.
     */
    private List<SearchJL> jllist;
    /**
     * Pairs with newsCount below; the two are set independently and may disagree.
     */
    private List<SearchNews> newsList;

    /**
     * Accessors placed above their field; declaration order has no effect on behaviour.
     */
    public List<SearchDh> getDhList() {
        return dhList;
    }

    public void setDhList(List<SearchDh> dhList) {
        this.dhList = dhList;
    }

    private List<SearchDh> dhList;
    /**
     * Null until filled; its elements are SearchArticle, not SearchNews, even though both share
     * the same fields.
     */
    private List<SearchArticle> articleList;
    /**
     * The field name is all lowercase while its accessors are getCasesList and setCasesList, so
     * anything matching by field name sees caseslist and anything matching by bean property sees
     * casesList.
     */
    private List<SearchCases> caseslist;
    /**
     * Int like the other counts except dhCount; an omitted value reads as 0.
     */
    private int newsCount;//新闻
    private int cyCount;
    private int casesCount;//案例
    /**
     * The only count kept as a String; convert it with Integer.parseInt before comparing, e.g.
     * "12" gives 12, and note that null or an empty string throws NumberFormatException.
     */
    private String dhCount;



    /**
     * Stays null until filled; its SearchCy elements declare no fields of their own.
     */
    private List<SearchCy> cylist;

    /**
     * Lists print through their elements' toString: SearchJL overrides it, so jllist shows field
     * values, while news, article, case, merchant, Cy and Dh entries print as a class name and
     * hash code. A null list prints as null, and dhCount is quoted because it is a String.
     */
    @Override
    public String toString() {
        return "SearchEntity{" +
                "dhCount='" + dhCount + '\'' +
                ", code='" + code + '\'' +
                ", merchantCount=" + merchantCount +
                ", jllist=" + jllist +
                ", jlCount=" + jlCount +
                ", articleCount=" + articleCount +
                ", merchantlist=" + merchantlist +
                ", newsList=" + newsList +
                ", dhList=" + dhList +
                ", articleList=" + articleList +
                ", caseslist=" + caseslist +
                ", newsCount=" + newsCount +
                ", cyCount=" + cyCount +
                ", casesCount=" + casesCount +
                ", cylist=" + cylist +
                '}';
    }

    /**
     * The code is text, so compare it as a string.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getMerchantCount() {
        return merchantCount;
    }

    public void setMerchantCount(int merchantCount) {
        this.merchantCount = merchantCount;
    }

    public List<SearchJL> getJllist() {
        return jllist;
    }

    public void setJllist(List<SearchJL> jllist) {
        this.jllist = jllist;
    }

    public int getJlCount() {
        return jlCount;
    }

    public void setJlCount(int jlCount) {
        this.jlCount = jlCount;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public List<SearchMerchant> getMerchantlist() {
        return merchantlist;
    }

    public void setMerchantlist(List<SearchMerchant> merchantlist) {
        this.merchantlist = merchantlist;
    }

    public List<SearchNews> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<SearchNews> newsList) {
        this.newsList = newsList;
    }


    public List<SearchArticle> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<SearchArticle> articleList) {
        this.articleList = articleList;
    }

    /**
     * Reads and writes the caseslist field; see its note on the naming.
     */
    public List<SearchCases> getCasesList() {
        return caseslist;
    }

    public void setCasesList(List<SearchCases> caseslist) {
        this.caseslist = caseslist;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(int newsCount) {
        this.newsCount = newsCount;
    }

    public int getCyCount() {
        return cyCount;
    }

    public void setCyCount(int cyCount) {
        this.cyCount = cyCount;
    }

    public int getCasesCount() {
        return casesCount;
    }

    public void setCasesCount(int casesCount) {
        this.casesCount = casesCount;
    }

    public List<SearchCy> getCylist() {
        return cylist;
    }

    public void setCylist(List<SearchCy> cylist) {
        this.cylist = cylist;
    }

    /**
     * Returns the raw text, not a number; see the note on dhCount.
     */
    public String getDhCount() {
        return dhCount;
    }

    public void setDhCount(String dhCount) {
        this.dhCount = dhCount;
    }

    /**
     * Declares no fields; cyCount is the only Cy figure this reply carries.
     */
    public class SearchCy implements Serializable {

    }

    /**
     * Serializable both through BaseEntity and by its own declaration; being an inner class, it
     * still carries its enclosing SearchEntity when serialized.
     */
    public class SearchCases extends BaseEntity implements Serializable {

        /**
         * activityTime : string，描述：活动时间
         * title : string，描述：文章标题
         * address : string，描述：会议地址
         * beginTime : string，描述：开始时间
         * contacts : string，描述：联系方式
         * desc : string，描述：内容摘要
         * endTime : string，描述：截止时间
         * id : number，描述：数据库自己生成，唯一编号
         * imgUrl : string，描述：列表展示的图片
         * addTime : string，描述：创建时间
         * platFrom : number，描述：类型
         * sponsop : string，描述：主办方
         */

        private String activityTime;
        private String title;
        private String address;
        private String beginTime;
        private String contacts;
        private String desc;
        private String endTime;
        /**
         * Numeric here, while SearchJL uses a String id, so ids from different lists cannot be
         * compared directly.
         */
        private int id;
        private String imgUrl;
        private String addTime;
        /**
         * Int type code; an omitted value reads as 0.
         */
        private int platFrom;
        private String sponsop;

        /**
         * The accessors below pair one-to-one with the fields above and do no conversion or
         * checking.
         */
        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getPlatFrom() {
            return platFrom;
        }

        public void setPlatFrom(int platFrom) {
            this.platFrom = platFrom;
        }

        public String getSponsop() {
            return sponsop;
        }

        public void setSponsop(String sponsop) {
            this.sponsop = sponsop;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }

    /**
     * Same fields and accessors as SearchArticle; the two stay distinct types so newsList and
     * articleList keep separate element classes.
     */
    public class SearchNews implements Serializable {

        /**
         * id : number，描述：数据库自己生成，唯一编号
         * title : string，描述：操作标题
         * content : string，描述：内容标题
         * intro : string，描述：内容描述
         * imgUrl : string，描述：列表展示的图片
         * addTime : string，描述：创建时间
         * isIndex : number，描述：是否展示在首页0不显示1显示
         * platFrom : number，描述：类型
         * bigImgUrl : string，描述：二维码
         */

        private int id;
        private String title;
        private String content;
        private String intro;
        private String imgUrl;
        private String addTime;
        /**
         * An omitted value defaults to 0, which the note above maps to not shown on the home page.
         */
        private int isIndex;
        /**
         * Int type code; absent values read as 0.
         */
        private int platFrom;
        private String bigImgUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getIsIndex() {
            return isIndex;
        }

        public void setIsIndex(int isIndex) {
            this.isIndex = isIndex;
        }

        public int getPlatFrom() {
            return platFrom;
        }

        public void setPlatFrom(int platFrom) {
            this.platFrom = platFrom;
        }

        public String getBigImgUrl() {
            return bigImgUrl;
        }

        public void setBigImgUrl(String bigImgUrl) {
            this.bigImgUrl = bigImgUrl;
        }
    }

    /**
     * Declares no fields of its own, so its instances carry only the link to the enclosing
     * SearchEntity.
     */
    public class SearchDh implements Serializable {
    }

    /**
     * Mirrors SearchNews field for field; a change to one is not reflected in the other.
     */
    public class SearchArticle implements Serializable {

        /**
         * id : number，描述：数据库自己生成，唯一编号
         * title : string，描述：操作标题
         * content : string，描述：内容标题
         * intro : string，描述：内容描述
         * imgUrl : string，描述：列表展示的图片
         * addTime : string，描述：创建时间
         * isIndex : 是否展示在首页0不显示1显示
         * platFrom : 类型
         * bigImgUrl : 二维码
         */

        private int id;
        private String title;
        private String content;
        private String intro;
        private String imgUrl;
        private String addTime;
        /**
         * Defaults to 0 when omitted, the same as SearchNews.isIndex.
         */
        private int isIndex;
        private int platFrom;
        private String bigImgUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getIsIndex() {
            return isIndex;
        }

        public void setIsIndex(int isIndex) {
            this.isIndex = isIndex;
        }

        public int getPlatFrom() {
            return platFrom;
        }

        public void setPlatFrom(int platFrom) {
            this.platFrom = platFrom;
        }

        public String getBigImgUrl() {
            return bigImgUrl;
        }

        public void setBigImgUrl(String bigImgUrl) {
            this.bigImgUrl = bigImgUrl;
        }



    }

    /**
     * Like SearchDh, declares no fields; merchantCount holds the only merchant figure here.
     */
    public class SearchMerchant implements Serializable {

    }

    /**
     * The only entry type here with its own toString, so jllist is the one list whose contents
     * read clearly in SearchEntity.toString.
     */
    public class SearchJL implements Serializable {

        /**
         * address : string，描述：展会的地址
         * id : string，描述：展会的唯一id标识
         * listUrl : string，描述：图片链接地址
         * merchantName : string，描述：商品的名字
         * platFrom : number，描述：类型
         * status : string，描述：该文章的状态0已删除1未删除
         * tab : string，描述：标签
         */

        private String address;
        /**
         * String id, unlike the int ids of SearchCases, SearchNews and SearchArticle.
         */
        private String id;
        private String listUrl;
        private String merchantName;
        /**
         * Int here, while status and id are strings.
         */
        private int platFrom;
        /**
         * Text flag, so test it with "1".equals(status); a null status then fails the test instead
         * of throwing.
         */
        private String status;
        private String tab;

        /**
         * Lists all seven fields in declaration order, quoting the string ones; an unset field
         * prints as 'null', e.g. tab='null'.
         */
        @Override
        public String toString() {
            return "SearchJL{" +
                    "address='" + address + '\'' +
                    ", id='" + id + '\'' +
                    ", listUrl='" + listUrl + '\'' +
                    ", merchantName='" + merchantName + '\'' +
                    ", platFrom=" + platFrom +
                    ", status='" + status + '\'' +
                    ", tab='" + tab + '\'' +
                    '}';
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getListUrl() {
            return listUrl;
        }

        public void setListUrl(String listUrl) {
            this.listUrl = listUrl;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public int getPlatFrom() {
            return platFrom;
        }

        public void setPlatFrom(int platFrom) {
            this.platFrom = platFrom;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTab() {
            return tab;
        }

        public void setTab(String tab) {
            this.tab = tab;
        }
    }
}
