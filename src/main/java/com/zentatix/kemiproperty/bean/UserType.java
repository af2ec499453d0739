/*
 * Holds a response whose data is a plain list of strings, null when absent.
 */
package com.zentatix.kemiproperty.bean;

import java.util.List;

/**
 * 用户类型的返回，data 是类型列表。
 */
public class UserType {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
