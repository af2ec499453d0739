/*
 * Holds the route list response as plain fields with getters and setters. Each route nests its
 * assigned users, its own report and its work points, and each point carries its own report.
 * RoutingInspectionPathSiteActivity reads one DataBean from the "point_data" extra with
 * getSerializableExtra, shows its workPointList and forwards the same object as "result_data".
 * Every nested class therefore has to stay Serializable, or writing that extra into the Intent
 * fails.
 */
package com.zentatix.kemiproperty.workingarea.sanitation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 保洁路线与巡检路线列表的返回（两者同一结构）。report 为 null 表示未开始，status 1 进行中，2 已完成；
 * 点位的 report 是该点位的上报。整棵对象会放进 Intent，所以都实现 Serializable。
 */
public class SanitationPathBean implements Serializable {
    private boolean success;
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
     * One route. timeStr is kept as the text received and is not parsed anywhere here.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String timeStr;
        /**
         * Only a name is kept for each assigned user.
         */
        private List<UserListBean> userList;
        /**
         * Inside DataBean, the bare name ReportBean resolves to the route-level class declared
         * below, which has an id and a status.
         */
        private ReportBean report;
        /**
         * Order matters. The path site screen uses a point's index in this list as its position,
         * and that index plus one as its number.
         */
        private List<WorkPointListBean> workPointList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        public ReportBean getReport() {
            return report;
        }

        public void setReport(ReportBean report) {
            this.report = report;
        }

        public List<WorkPointListBean> getWorkPointList() {
            return workPointList;
        }

        public void setWorkPointList(List<WorkPointListBean> workPointList) {
            this.workPointList = workPointList;
        }

        public static class UserListBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Route-level report with an id and a status. It shares its simple name with
         * WorkPointListBean.ReportBean, which holds a point's description and pictures instead of
         * an id.
         */
        public static class ReportBean implements Serializable {
            private String id;
            private String status;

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
        }

        public static class WorkPointListBean implements Serializable {
            private String id;
            private String name;
            /**
             * Resolves to the ReportBean nested just below, not to DataBean.ReportBean, because
             * the innermost declaration shadows the outer one.
             */
            private ReportBean report;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public ReportBean getReport() {
                return report;
            }

            public void setReport(ReportBean report) {
                this.report = report;
            }

            /**
             * A point's report: status, description and picture list, with no id, unlike the
             * route-level ReportBean.
             */
            public static class ReportBean implements Serializable {
                private String status;
                private String description;
                private List<String> pictureList;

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

                public List<String> getPictureList() {
                    return pictureList;
                }

                public void setPictureList(List<String> pictureList) {
                    this.pictureList = pictureList;
                }
            }
        }
    }
}
