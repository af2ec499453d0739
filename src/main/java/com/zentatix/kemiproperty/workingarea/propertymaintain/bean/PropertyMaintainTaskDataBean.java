/*
 * Holds the maintenance task list reply that PropertyMaintainTaskActivity parses with Gson. The
 * reply is a list of tasks, each with an id, status, target date, description, and the nested
 * names of the maintenance item and the user.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.bean;

import java.util.List;

/**
 * 物业保养任务列表的返回。status：0 未保养，1 保养中，2 已完成。
 */
public class PropertyMaintainTaskDataBean {
    /**
     * The reply's code is not mapped here; the list screen reads it separately before parsing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        /**
         * Kept as text, so status values are compared as strings.
         */
        private String status;
        private String targetDate;
        private String description;
        /**
         * Only name is read from each nested object, and Gson skips their other keys.
         */
        private MaintainBean maintain;
        /**
         * Null when the reply has no user for the task.
         */
        private UserBean user;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTargetDate() {
            return targetDate;
        }

        public void setTargetDate(String targetDate) {
            this.targetDate = targetDate;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public MaintainBean getMaintain() {
            return maintain;
        }

        public void setMaintain(MaintainBean maintain) {
            this.maintain = maintain;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class MaintainBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class UserBean {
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
