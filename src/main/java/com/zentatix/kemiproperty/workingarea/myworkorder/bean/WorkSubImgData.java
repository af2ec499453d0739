/*
 * Upload response: a success flag and one DataBean per file. Each DataBean holds the file's url,
 * and the list order follows the response.
 */
package com.zentatix.kemiproperty.workingarea.myworkorder.bean;

import java.util.List;

/**
 * 上传文件的返回：每个文件一项，url 是服务器上的访问地址。
 */
public class WorkSubImgData {
    private boolean success;
    /**
     * Null if the response has no data array, so check success and null before iterating.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
