/*
 * Holds the property-info response as a code and a nested object whose only field is a name. data
 * stays null when the response omits it, so getData().getName() needs a check first.
 */
package com.zentatix.kemiproperty.bean;

/**
 * 物业信息接口的返回。
 */
public class PropertyInfoBean {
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
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
