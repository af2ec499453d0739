/*
 * Holds the contact-list response as plain fields that Gson can fill: a list of entries, each with
 * name, mobile, avatar, an initial-letter field and a nested department holding only a name.
 */
package com.zentatix.kemiproperty.addresslist.bean;

import java.util.List;

/**
 * 通讯录列表的返回，按首字母排好序。
 */
public class AddressListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One contact. Any field absent from the response stays null, department included, so a chain
     * like getDepartment().getName() needs a null check first.
     */
    public static class DataBean {
        private String name;
        private String mobile;
        private String avatar;
        /**
         * The grouping letter is kept exactly as received; nothing here computes it, checks it or
         * keeps it to one character.
         */
        private String firstEnName;
        private DepartmentBean department;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getFirstEnName() {
            return firstEnName;
        }

        public void setFirstEnName(String firstEnName) {
            this.firstEnName = firstEnName;
        }

        public DepartmentBean getDepartment() {
            return department;
        }

        public void setDepartment(DepartmentBean department) {
            this.department = department;
        }

        /**
         * Department is reduced to its name; any other department fields in the response are
         * dropped when mapped.
         */
        public static class DepartmentBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
