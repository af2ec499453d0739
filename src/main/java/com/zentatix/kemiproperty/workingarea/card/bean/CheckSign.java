/*
 * Response to a punch request: a status code, a message and the saved record in data. data is a
 * nested object with its own id, user, phase, type, map and checkDate.
 */
package com.zentatix.kemiproperty.workingarea.card.bean;

/**
 * 打卡接口的返回，data 是保存下来的打卡记录。
 */
public class CheckSign {
    /**
     * An int status from the server. The message text travels separately in msg.
     */
    private int code;
    private String msg;
    /**
     * Null if the response has no data object, for example when the punch was not saved.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String user;
        /**
         * phase and type are plain ints, and their meaning is set by the server.
         */
        private int phase;
        private int type;
        private String map;
        /**
         * checkDate is kept as the server's string, with no parsing here.
         */
        private String checkDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public int getPhase() {
            return phase;
        }

        public void setPhase(int phase) {
            this.phase = phase;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMap() {
            return map;
        }

        public void setMap(String map) {
            this.map = map;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }
    }
}
