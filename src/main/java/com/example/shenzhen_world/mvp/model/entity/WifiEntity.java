/*
 * Holds one Wi-Fi record as plain fields: a code, a description, an image string, a title, and a
 * list of WifiName entries. Each WifiName carries an id plus dic_code, dic_name and dic_value
 * strings. All values pass in and out through getters and setters with no checks, so any field can
 * be null. Both classes implement Serializable. WifiEntity.toString prints the list last, and
 * printing the list calls WifiName.toString on each element.
 */
package com.example.shenzhen_world.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class WifiEntity implements Serializable {

    /**
     * Stays null until setWifi_name runs; toString then prints wifi_name=null.
     */
    private List<WifiName> wifi_name;
    private String code;
    private String wifi_desc;
    private String wifi_img;
    private String wifi_title;

    public List<WifiName> getWifi_name() {
        return wifi_name;
    }

    public void setWifi_name(List<WifiName> wifi_name) {
        this.wifi_name = wifi_name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWifi_desc() {
        return wifi_desc;
    }

    public void setWifi_desc(String wifi_desc) {
        this.wifi_desc = wifi_desc;
    }

    public String getWifi_img() {
        return wifi_img;
    }

    public void setWifi_img(String wifi_img) {
        this.wifi_img = wifi_img;
    }

    public String getWifi_title() {
        return wifi_title;
    }

    public void setWifi_title(String wifi_title) {
        this.wifi_title = wifi_title;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as null. For example, a record with only code
        // "0" set prints code='0', null for the three other strings, and wifi_name=null.
        return "WifiEntity{" +
                "code='" + code + '\'' +
                ", wifi_desc='" + wifi_desc + '\'' +
                ", wifi_img='" + wifi_img + '\'' +
                ", wifi_title='" + wifi_title + '\'' +
                ", wifi_name=" + wifi_name +
                '}';
    }

    /**
     * WifiName is a non-static inner class, so each instance holds a reference to an enclosing
     * WifiEntity and cannot be created without one. Java serialization of a WifiName therefore
     * also writes that enclosing WifiEntity.
     */
    public class WifiName implements Serializable{
        private String id;
        private String dic_code;
        private String dic_name;
        private String dic_value;

        @Override
        public String toString() {
            return "WifiName{" +
                    "id='" + id + '\'' +
                    ", dic_code='" + dic_code + '\'' +
                    ", dic_name='" + dic_name + '\'' +
                    ", dic_value='" + dic_value + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDic_code() {
            return dic_code;
        }

        public void setDic_code(String dic_code) {
            this.dic_code = dic_code;
        }

        public String getDic_name() {
            return dic_name;
        }

        public void setDic_name(String dic_name) {
            this.dic_name = dic_name;
        }

        public String getDic_value() {
            return dic_value;
        }

        public void setDic_value(String dic_value) {
            this.dic_value = dic_value;
        }
    }
}
