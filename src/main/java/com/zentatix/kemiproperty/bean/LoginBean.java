/*
 * Holds the login response as a numeric code, a message and one string data field; response fields
 * beyond these three are dropped when Gson maps it.
 */
package com.zentatix.kemiproperty.bean;

/**
 * 登录接口的返回，data 是登录令牌。
 */
public class LoginBean {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
