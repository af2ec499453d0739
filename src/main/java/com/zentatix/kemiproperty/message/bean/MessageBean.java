/*
 * Holds the message and notice list response. Every entry has fields for both kinds, so only the
 * fields the response sends are set and the rest stay null.
 */
package com.zentatix.kemiproperty.message.bean;

import java.util.List;

/**
 * 消息与通知公告列表的返回。工单消息有 type 和 urgentLevel，新闻/公告有 title 和 content（type 为 null）。
 */
public class MessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String type;
        /**
         * The urgency level is a string, not a number, so comparing levels needs a parse or a
         * mapping first.
         */
        private String urgentLevel;
        private String description;
        private String title;
        private String content;
        /**
         * Kept as the raw string. Nothing here parses it or checks its format, so ordering by it
         * is only textual.
         */
        private String createDate;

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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
