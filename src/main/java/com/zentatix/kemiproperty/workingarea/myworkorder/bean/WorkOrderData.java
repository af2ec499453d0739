/*
 * Work-order list response: a data list of WorkOrderBean items. Each item carries only its
 * community's name in a nested CommunityBean. All values, including status and urgency, are kept
 * as strings exactly as sent.
 */
package com.zentatix.kemiproperty.workingarea.myworkorder.bean;

import java.util.List;

/**
 * 我的工单列表的返回。status：10 待受理，11 已受理，2 已完成。
 */
public class WorkOrderData {
    /**
     * Null when the response has no data array. An empty array gives an empty list.
     */
    private List<WorkOrderBean> data;

    public List<WorkOrderBean> getData() {
        return data;
    }

    public void setData(List<WorkOrderBean> data) {
        this.data = data;
    }

    public static class WorkOrderBean {
        /**
         * id is the key used to request this order's details.
         */
        private String id;
        private String type;
        private String urgentLevel;
        /**
         * status is a String, so the documented codes must be compared as strings. For example,
         * "10".equals(status), not a numeric comparison.
         */
        private String status;
        private String description;
        /**
         * Kept as the server's date string, with no parsing here.
         */
        private String assignedDate;
        /**
         * May be null if the order has no community. Check it before calling getName().
         */
        private CommunityBean community;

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

        public String getAssignedDate() {
            return assignedDate;
        }

        public void setAssignedDate(String assignedDate) {
            this.assignedDate = assignedDate;
        }

        public CommunityBean getCommunity() {
            return community;
        }

        public void setCommunity(CommunityBean community) {
            this.community = community;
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
    }
}
