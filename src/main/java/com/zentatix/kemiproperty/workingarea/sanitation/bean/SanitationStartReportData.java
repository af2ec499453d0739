/*
 * Wraps the start response in a success flag and a nested object whose only field is the new id.
 * Unlike SanitationPathBean, neither class implements Serializable, so this object cannot be
 * passed as a Serializable extra.
 */
package com.zentatix.kemiproperty.workingarea.sanitation.bean;

/**
 * 开始保洁/巡检的返回，data.id 是新建的上报记录 id。
 */
public class SanitationStartReportData {
    private boolean success;
    private StartReportBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public StartReportBean getData() {
        return data;
    }

    public void setData(StartReportBean data) {
        this.data = data;
    }

    public static class StartReportBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
