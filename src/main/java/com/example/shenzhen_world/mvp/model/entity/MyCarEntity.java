/*
 * Reply listing vehicles tied to a user: a result code and message plus carList, whose CarInfo
 * entries each carry a plate number, creation time, id, default flag, openid and userId. Nothing
 * here assigns the fields, so values can only be filled reflectively, and they are read through
 * getters.
 */
package com.example.shenzhen_world.mvp.model.entity;

import java.util.List;

public class MyCarEntity {

    private String code;
    private String msg;
    /**
     * Stays null unless the source supplies it, so check for null before iterating.
     */
    private List<CarInfo> carList;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CarInfo> getCarList() {
        return carList;
    }

    /**
     * Prints code only; msg and carList never appear in this output.
     */
    @Override
    public String toString() {
        return "MyCarEntity{" +
                "code='" + code +"'"+
                '}';
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing instance, as in outer.new
     * CarInfo().
     */
    public class CarInfo {
        /**
         * carNo : 车牌号码
         * createTime : 创建时间
         * id : id
         * isDefault : 是否默认
         * openid : openId
         * userId : 用户编号
         */

        private String carNo;
        private String createTime;
        private int id;
        /**
         * Int flag compared numerically; an omitted value reads as 0.
         */
        private int isDefault;
        private String openid;
        private String userId;

        @Override
        public String toString() {
            return "CarInfo{" +
                    "carNo='" + carNo + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", id=" + id +
                    ", isDefault=" + isDefault +
                    ", openid='" + openid + '\'' +
                    ", userId='" + userId + '\'' +
                    '}';
        }

        public String getCarNo() {
            return carNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getOpenid() {
            return openid;
        }

        public String getUserId() {
            return userId;
        }
    }


}
