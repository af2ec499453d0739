/*
 * Work-order detail response: a success flag and one WorkOrderDetailBean. The bean holds the
 * order's fields, the assignee's mobile, the community name and two picture URL lists. Nested
 * objects are reached through getters, such as getData().getAssignedUser().getMobile().
 */
package com.zentatix.kemiproperty.workingarea.myworkorder.bean;

import java.util.List;

/**
 * 工单详情的返回（我的工单与物业维修单共用）。由 fastjson 解析，所以保留无参构造和 getter/setter。
 */
public class WorkOrderDetailData {
    /**
     * success should be checked before reading data. A failed response may leave data null.
     */
    private boolean success;
    /**
     * Like every object field here, this stays null if the JSON omits it.
     */
    private WorkOrderDetailBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public WorkOrderDetailBean getData() {
        return data;
    }

    public void setData(WorkOrderDetailBean data) {
        this.data = data;
    }

    public static class WorkOrderDetailBean {
        private String type;
        private String urgentLevel;
        private String status;
        /**
         * expectDate is kept as the raw string from the server.
         */
        private String expectDate;
        private String reportName;
        private String description;
        /**
         * Only the mobile number of the assigned user is mapped. Null when no one is assigned, so
         * guard before calling getMobile().
         */
        private AssignedUserBean assignedUser;
        private CommunityBean community;
        /**
         * pictureList holds the pictures sent with the order, and afterPictureList holds the
         * pictures added later. Either may be null rather than empty when absent.
         */
        private List<String> pictureList;
        private List<String> afterPictureList;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrgentLevel() {
            return urgentLevel;
        }

        public void setUrgentLevel(String urgentLevel) {
            this.urgentLevel = urgentLevel;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getExpectDate() {
            return expectDate;
        }

        public void setExpectDate(String expectDate) {
            this.expectDate = expectDate;
        }

        public String getReportName() {
            return reportName;
        }

        public void setReportName(String reportName) {
            this.reportName = reportName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public AssignedUserBean getAssignedUser() {
            return assignedUser;
        }

        public void setAssignedUser(AssignedUserBean assignedUser) {
            this.assignedUser = assignedUser;
        }

        public CommunityBean getCommunity() {
            return community;
        }

        public void setCommunity(CommunityBean community) {
            this.community = community;
        }

        public List<String> getPictureList() {
            return pictureList;
        }

        public void setPictureList(List<String> pictureList) {
            this.pictureList = pictureList;
        }

        public List<String> getAfterPictureList() {
            return afterPictureList;
        }

        public void setAfterPictureList(List<String> afterPictureList) {
            this.afterPictureList = afterPictureList;
        }

        /**
         * Other assignee fields in the JSON are not mapped and are ignored.
         */
        public static class AssignedUserBean {
            private String mobile;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        /**
         * This is a separate class from WorkOrderData.WorkOrderBean.CommunityBean, though both
         * carry only name.
         */
        public static class CommunityBean {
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
