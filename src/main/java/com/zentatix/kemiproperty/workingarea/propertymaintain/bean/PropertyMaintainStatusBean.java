/*
 * Holds the reply to a property repair order list: a success flag and rows. Each row has an id,
 * type, urgency, status, description, two date strings, and the nested names of the community and
 * the assigned user. Row values are strings, so status is compared as text such as "1", not as a
 * number.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.bean;

import java.util.List;

/**
 * 物业维修单列表的返回。status：0 未处理，1 处理中，2 已完成。
 */
public class PropertyMaintainStatusBean {
    /**
     * False when the key is absent, since a boolean field defaults to false.
     */
    private boolean success;
    /**
     * Null when the reply has no data key.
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

    /**
     * One order. Field names must match the reply's JSON keys for a reflective parser such as Gson
     * or fastjson to fill them.
     */
    public static class DataBean {
        private String id;
        private String type;
        private String urgentLevel;
        private String status;
        private String description;
        /**
         * Dates stay as the server's text, and no parsing is done here.
         */
        private String updateDate;
        private String expectDate;
        /**
         * Only the community's name is mapped, and any other keys in that object are dropped.
         */
        private CommunityBean community;
        /**
         * Null when the reply omits it, in which case getAssignedUser().getName() throws
         * NullPointerException.
         */
        private AssignedUserBean assignedUser;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getExpectDate() {
            return expectDate;
        }

        public void setExpectDate(String expectDate) {
            this.expectDate = expectDate;
        }

        public CommunityBean getCommunity() {
            return community;
        }

        public void setCommunity(CommunityBean community) {
            this.community = community;
        }

        public AssignedUserBean getAssignedUser() {
            return assignedUser;
        }

        public void setAssignedUser(AssignedUserBean assignedUser) {
            this.assignedUser = assignedUser;
        }

        public static class CommunityBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class AssignedUserBean {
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
