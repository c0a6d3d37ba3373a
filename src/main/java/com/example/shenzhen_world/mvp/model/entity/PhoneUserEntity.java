/*
 * Reply carrying a result code, a message and a UserData record with id, phone, platform type,
 * user type, name and timestamps. The outer class has no getters, so its fields are readable only
 * through toString, while UserData exposes a getter for each of its fields.
 */
package com.example.shenzhen_world.mvp.model.entity;

public class PhoneUserEntity {

    private String code;
    private String msg;
    private UserData data;

    @Override
    public String toString() {
        return "PhoneUserEntity{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
    /**
     * Non-static inner class; creating one in code needs an enclosing instance, as in outer.new
     * UserData().
     */
    public class UserData{

        /**
         * id : 数据库自己生成，唯一编号
         * phone : 手机号码
         * platFrom : 类型
         * user_type : 用户类型
         * username : 用户名
         */

        private String create_time;
        private String id;
        private String phone;
        /**
         * Int, so an omitted value reads as 0.
         */
        private int platFrom;
        private String update_time;
        private String user_type;
        private String username;

        /**
         * Leaves out create_time and update_time, which are reachable only through their getters.
         */
        @Override
        public String toString() {
            return "UserData{" +
                    "id='" + id + '\'' +
                    ", phone='" + phone + '\'' +
                    ", platFrom=" + platFrom +
                    ", user_type='" + user_type + '\'' +
                    ", username='" + username + '\'' +
                    '}';
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public int getPlatFrom() {
            return platFrom;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getUsername() {
            return username;
        }
    }
}
