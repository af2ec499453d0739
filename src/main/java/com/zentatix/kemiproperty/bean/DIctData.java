/*
 * Holds a data-dictionary response: a code, a success flag and a message, plus a list of entries,
 * each made of a dictionary type, a value and a display label.
 */
package com.zentatix.kemiproperty.bean;

import java.util.List;

/**
 * 数据字典接口的返回：每一项是 字典类型 + 键值 + 标签。
 */
public class DIctData {
    private int code;
    /**
     * success and code are separate fields filled independently from the response; neither is
     * derived from the other here.
     */
    private boolean success;
    private String msg;
    private List<DictBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DictBean> getData() {
        return data;
    }

    public void setData(List<DictBean> data) {
        this.data = data;
    }

    /**
     * Each entry is three plain strings. Nothing here checks that type or value is present or
     * unique, so a lookup by type and value must handle no match and repeated matches.
     */
    public static class DictBean {
        private String type;
        private String value;
        private String label;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
