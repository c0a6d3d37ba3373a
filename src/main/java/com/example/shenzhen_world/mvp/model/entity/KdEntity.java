/*
 * Courier order record for a single shipment: order identity and status codes, sender and
 * recipient contacts and addresses, station codes, insurance, parcel and courier details, payment,
 * venue and exhibition data, cancellation data and coordinates. The class has no setters, no
 * declared constructor and never assigns its fields, so values can only arrive through reflective
 * mapping such as a JSON parser. Anything the source omits keeps its Java default: null for
 * strings and 0 for id, parcelQuantity and payMethod. Callers read values through getters, and
 * toString dumps every field for logging.
 */
package com.example.shenzhen_world.mvp.model.entity;

public class KdEntity {
    /**
     * Numeric record key; an absent value reads as 0, the same as a real 0.
     */
    private int  id;
    private String orderId;//订单号
    /**
     * Held as text, so test it with "1".equals(orderState) rather than numerically; that form also
     * returns false instead of throwing when the field is null.
     */
    private String orderState;//订单状态 0:待支付，1:已支付, 2:已取消
    private String orderStateDec;//对订单状态文本说明备观
    /**
     * Paired with sonMailNo for a child waybill; both are independent strings and either may be
     * null.
     */
    private String mailNo;//物流编号
    private String sonMailNo;//子快递物编号
    /**
     * Text flag like orderState, so "0" and "1" must be matched as strings; null means the source
     * sent nothing.
     */
    private String orderSign;//物流订单签收状态:0,未签收,1，已签收
    private String createOrderTime;//创建寄件下单时间
    private String expectTime;//预寄件时间
    private String jfContact;//寄件员姓名
    private String jfMobile;//寄件员手机号
    private String jfProvince;//寄件员所在省
    private String jfCity;//寄件员所在市
    private String jfCounty;//寄件员所在区
    private String jfAddress;//寄件员详细地址
    private String dfContact;//收件人姓名
    private String dfMobile;//收件人手机号
    private String dfProvince;//收件人所在省
    private String dfCity;//收件人所在市
    private String dfCounty;//收件人所在县区
    private String dfAddress;//收件人详细地址
    private String originCode;//始发站的编码
    private String destCode;//【目标站的编码】
    private String insureServiceName;//【保价服务请求名称】
    /**
     * Amount kept as text; parse it, e.g. new BigDecimal(insuerValue), before any arithmetic,
     * since null throws NullPointerException and an empty string throws NumberFormatException.
     */
    private String insuerValue;//【保价的额度】
    private String goodName;//物品名称描述
    /**
     * An omitted count reads as 0, not as one parcel.
     */
    private int  parcelQuantity;/**包裹数*/
    private String weight;//物品重量
    private String isDelete;//是否删除
    private String courierCodenumber;//快递员工号
    private String courierName;//快递员姓名
    private String courierPhone;//快递员手机号
    private String userId;//创建下单用户id
    /**
     * Unlike the other codes this is an int, so compare it numerically; an omitted value reads as
     * 0.
     */
    private int payMethod;//支付方式，在线支付和寄付
    private String expressType;//【快递类型，标准快件等】
    /**
     * Separate from orderState; the two are mapped, read and printed independently and nothing
     * here keeps them in step.
     */
    private String orderStatue;//订单状态
    private String cityName;//城市名字
    private String cityCode;//城市编号
    /**
     * Venue name; stadiumCode, declared further down, holds the matching code as an independent
     * field.
     */
    private String stadiumName;

    /**
     * Getters placed ahead of their fields are fine: declaration order in a Java class affects
     * neither access nor toString.
     */
    public String getDistributionTime() {
        return distributionTime;
    }

    private String distributionTime;//送货更新时长

    /**
     * Longitude as text; Double.parseDouble(getLgt()) throws NullPointerException when unset and
     * NumberFormatException when empty, so check both before numeric use.
     */
    public String getLgt() {

        return lgt;
    }

    /**
     * Latitude as text, parsed the same way as getLgt; read the two together, since one without
     * the other cannot fix a point.
     */
    public String getLat() {
        return lat;
    }

    private String lgt;

    public String getMailNoDate() {
        return mailNoDate;
    }

    private String lat;
    /**
     * mailNoDate and mailNoMonths are plain strings with no parsing here; any date handling is
     * left to the caller.
     */
    private String mailNoDate;
    public String getExhibitionCode() {
        return exhibitionCode;
    }
    private String exhibitionCode;
    private String mailNoMonths;

    public String getMailNoMonths() {
        return mailNoMonths;
    }

    public String getStadiumCode() {
        return stadiumCode;
    }

    private String stadiumCode;//体育馆编号
    private String position;//位置
    private String cancelTime ;//取消原因时间
    private String cancelReason;//取消原因
    private String cancelLog ;
    private String kiloStatue;
    private String goodType;
    private String openId;
    /**
     * Another text code, separate from orderState and orderStatue; compare it as a string, e.g.
     * "4".equals(orderBillStatue).
     */
    private String orderBillStatue; //: 订单的开单状态：1，已开单，2,货物已送达，3,任务执行完成订单关闭，4,任务绑定快递单号

    public String getExhibitionName() {
        return exhibitionName;
    }

    private String exhibitionName;//展馆名称
    public String getOrderSource() {
        return orderSource;
    }

    /**
     * Held apart from exhibitionCode; nothing in this class checks that the two agree.
     */
    private String orderSource;//展会的编号

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCancelLog() {
        return cancelLog;
    }


    public String getKiloStatue() {
        return kiloStatue;
    }


    public String getGoodType() {
        return goodType;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOrderBillStatue() {
        return orderBillStatue;
    }

    public String getTransFee() {
        return transFee;
    }

    /**
     * Fee kept as text; convert with new BigDecimal(transFee) rather than a double so cents stay
     * exact, e.g. "12.30" keeps scale 2 and value 12.30.
     */
    private String transFee; //: 运费金额
    /**
     * Text code; match it with "1".equals(isDocall) so a null value simply fails the test instead
     * of throwing.
     */
    private String isDocall;//: 是否需要快递员上门，1代表是需要快递员上门，2代表是需要商家自己送到义卖场，3无下单操作的专递订单，送货上门
    private String brandName;//: 展馆所在城市的分馆品牌名称
    private String businessName;//: 展馆所在城市的分馆品牌

    public String getInsureServiceName() {
        return insureServiceName;
    }

    public String getGoodName() {
        return goodName;
    }


    public String getOrderId() {
        return orderId;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getOrderStateDec() {
        return orderStateDec;
    }

    public String getMailNo() {
        return mailNo;
    }

    public String getSonMailNo() {
        return sonMailNo;
    }

    public String getOrderSign() {
        return orderSign;
    }

    public int getId() {
        return id;
    }


    public String getCreateOrderTime() {
        return createOrderTime;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public String getJfContact() {
        return jfContact;
    }

    public String getJfMobile() {
        return jfMobile;
    }

    public String getJfProvince() {
        return jfProvince;
    }

    public String getJfCity() {
        return jfCity;
    }

    public String getJfCounty() {
        return jfCounty;
    }

    public String getJfAddress() {
        return jfAddress;
    }

    public String getDfContact() {
        return dfContact;
    }

    public String getDfMobile() {
        return dfMobile;
    }

    public String getDfProvince() {
        return dfProvince;
    }

    public String getDfCity() {
        return dfCity;
    }

    public String getDfCounty() {
        return dfCounty;
    }

    public String getDfAddress() {
        return dfAddress;
    }

    public String getOriginCode() {
        return originCode;
    }

    public String getDestCode() {
        return destCode;
    }

    public String getInsuerValue() {
        return insuerValue;
    }

    public int getParcelQuantity() {
        return parcelQuantity;
    }

    public String getWeight() {
        return weight;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getCourierCodenumber() {
        return courierCodenumber;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getCourierPhone() {
        return courierPhone;
    }

    public String getUserId() {
        return userId;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public String getExpressType() {
        return expressType;
    }

    public String getOrderStatue() {
        return orderStatue;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getStadiumName() {
        return stadiumName;
    }



    public String getPosition() {
        return position;
    }

    public String getIsDocall() {
        return isDocall;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBusinessName() {
        return businessName;
    }

    /**
     * Each string field is wrapped in quotes, so an unset one prints as orderId='null' and an
     * empty one as orderId=''; the three int fields print bare, e.g. id=0 when absent.
     */
    @Override
    public String toString() {
        // isExclusive is included here even though it is declared after this method, because field
        // scope spans the whole class.
        return "KdEntity{" +
                "id=" + id +
                ", orderId='" + orderId + '\'' +
                ", orderState='" + orderState + '\'' +
                ", orderStateDec='" + orderStateDec + '\'' +
                ", mailNo='" + mailNo + '\'' +
                ", sonMailNo='" + sonMailNo + '\'' +
                ", orderSign='" + orderSign + '\'' +
                ", createOrderTime='" + createOrderTime + '\'' +
                ", expectTime='" + expectTime + '\'' +
                ", jfContact='" + jfContact + '\'' +
                ", jfMobile='" + jfMobile + '\'' +
                ", jfProvince='" + jfProvince + '\'' +
                ", jfCity='" + jfCity + '\'' +
                ", jfCounty='" + jfCounty + '\'' +
                ", jfAddress='" + jfAddress + '\'' +
                ", dfContact='" + dfContact + '\'' +
                ", dfMobile='" + dfMobile + '\'' +
                ", dfProvince='" + dfProvince + '\'' +
                ", dfCity='" + dfCity + '\'' +
                ", dfCounty='" + dfCounty + '\'' +
                ", dfAddress='" + dfAddress + '\'' +
                ", originCode='" + originCode + '\'' +
                ", destCode='" + destCode + '\'' +
                ", insureServiceName='" + insureServiceName + '\'' +
                ", insuerValue='" + insuerValue + '\'' +
                ", goodName='" + goodName + '\'' +
                ", parcelQuantity=" + parcelQuantity +
                ", weight='" + weight + '\'' +
                ", isDelete='" + isDelete + '\'' +
                ", courierCodenumber='" + courierCodenumber + '\'' +
                ", courierName='" + courierName + '\'' +
                ", courierPhone='" + courierPhone + '\'' +
                ", userId='" + userId + '\'' +
                ", payMethod=" + payMethod +
                ", expressType='" + expressType + '\'' +
                ", orderStatue='" + orderStatue + '\'' +
                ", cityName='" + cityName + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", stadiumName='" + stadiumName + '\'' +
                ", stadiumCode='" + stadiumCode + '\'' +
                ", position='" + position + '\'' +
                ", cancelTime='" + cancelTime + '\'' +
                ", cancelReason='" + cancelReason + '\'' +
                ", cancelLog='" + cancelLog + '\'' +
                ", kiloStatue='" + kiloStatue + '\'' +
                ", goodType='" + goodType + '\'' +
                ", openId='" + openId + '\'' +
                ", orderBillStatue='" + orderBillStatue + '\'' +
                ", transFee='" + transFee + '\'' +
                ", isDocall='" + isDocall + '\'' +
                ", brandName='" + brandName + '\'' +
                ", businessName='" + businessName + '\'' +
                ", exhibitionName='" + exhibitionName + '\'' +
                ", orderSource='" + orderSource + '\'' +
                ", exhibitionCode='" + exhibitionCode + '\'' +
                ", mailNoDate='" + mailNoDate + '\'' +
                ", mailNoMonths='" + mailNoMonths + '\'' +
                ", distributionTime='" + distributionTime + '\'' +
                ", lgt='" + lgt + '\'' +
                ", lat='" + lat + '\'' +
                ", isExclusive='" + isExclusive + '\'' +
                '}';
    }

    /**
     * Text flag like the others; compare it as a string.
     */
    public String getIsExclusive() {
        return isExclusive;
    }

    private String isExclusive;
}
