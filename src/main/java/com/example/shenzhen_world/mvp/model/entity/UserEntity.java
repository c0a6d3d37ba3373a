/*
 * Wraps one user's profile; getUser is null when the reply has no user object.
 */
package com.example.shenzhen_world.mvp.model.entity;

/**
 * Reply of queryUserInfoByApp.
 */
public class UserEntity {

    private UserInfo user;

    public UserInfo getUser() {
        return user;
    }

    /**
     * sex : "1" male, "2" female
     */
    public class UserInfo {
        private String img;
        private String nickname;
        private String username;
        /**
         * sex is text, so compare it against "1" and "2" as strings. Any other value, including
         * null, fits neither case.
         */
        private String sex;
        private String phone;

        public String getImg() {
            return img;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }

        public String getSex() {
            return sex;
        }

        public String getPhone() {
            return phone;
        }
    }
}
