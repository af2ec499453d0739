/*
 * Holds the user-info response: an int code and a data object whose five fields are all strings.
 * Gender is a string too, so code that checks it must compare with "1" or "2" rather than with
 * numbers.
 */
package com.zentatix.kemiproperty.workingarea.settings.bean;

/**
 * 当前登录用户信息的返回，gender：1 男，2 女。
 */
public class UserInfoBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String mobile;
        /**
         * The tests' sign-in helper caches 男 when this is "1" and 女 for any other value, including
         * a missing one.
         */
        private String gender;
        private String avatar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
