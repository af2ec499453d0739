/*
 * Attendance-rule response, nested as CheckRule → DataBeanX → list of DataBean. Each DataBean
 * holds one day's three punch windows (morning, noon, afternoon) as start and end strings, plus
 * that day's punch-point coordinates. Reading it means following getData().getData() and then
 * indexing the list.
 */
package com.zentatix.kemiproperty.workingarea.card.bean;

import java.util.List;

/**
 * 考勤规则的返回：data.data 是一周七天的规则（周日在前），时间为 HH:mm，另有打卡点的经纬度。
 */
public class CheckRule {
    /**
     * Null when the response lacks the outer data object. Callers must check it before reading the
     * list.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Indexed by weekday with Sunday at 0, so a Calendar.DAY_OF_WEEK value minus 1 gives the
         * index (Calendar.SUNDAY is 1).
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Each window is a start/end pair. The three pairs are separate fields rather than a
             * list, so code picks a window by calling the matching getter pair.
             */
            private String morningCheckStart;
            private String morningCheckEnd;
            private String noonCheckStart;
            private String noonCheckEnd;
            private String afternoonCheckStart;
            private String afternoonCheckEnd;
            /**
             * Coordinates are stored per day, so different weekdays may carry different punch
             * points.
             */
            private double longitude;
            private double latitude;

            public String getMorningCheckStart() {
                return morningCheckStart;
            }

            public void setMorningCheckStart(String morningCheckStart) {
                this.morningCheckStart = morningCheckStart;
            }

            public String getMorningCheckEnd() {
                return morningCheckEnd;
            }

            public void setMorningCheckEnd(String morningCheckEnd) {
                this.morningCheckEnd = morningCheckEnd;
            }

            public String getNoonCheckStart() {
                return noonCheckStart;
            }

            public void setNoonCheckStart(String noonCheckStart) {
                this.noonCheckStart = noonCheckStart;
            }

            public String getNoonCheckEnd() {
                return noonCheckEnd;
            }

            public void setNoonCheckEnd(String noonCheckEnd) {
                this.noonCheckEnd = noonCheckEnd;
            }

            public String getAfternoonCheckStart() {
                return afternoonCheckStart;
            }

            public void setAfternoonCheckStart(String afternoonCheckStart) {
                this.afternoonCheckStart = afternoonCheckStart;
            }

            public String getAfternoonCheckEnd() {
                return afternoonCheckEnd;
            }

            public void setAfternoonCheckEnd(String afternoonCheckEnd) {
                this.afternoonCheckEnd = afternoonCheckEnd;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }
        }
    }
}
