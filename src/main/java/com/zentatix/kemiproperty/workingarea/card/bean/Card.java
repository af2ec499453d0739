/*
 * One punch record held locally. The constructor takes every value once. Only time, address and
 * state have accessors in this class, and those are what can be read or changed afterwards.
 */
package com.zentatix.kemiproperty.workingarea.card.bean;

/**
 * 本地保存的一次打卡（按用户按天存在缓存里）。
 * state 是打卡时所处的时段（1..7，对应 AttendanceCardActivity.State 的顺序）。
 */
public class Card {
    private String userId;
    private String time;
    private long timestamp;
    private String address;
    private double longitude;
    private double latitude;
    private int state;
    private boolean success;

    /**
     * Argument order matters: longitude comes before latitude, and state before success.
     */
    public Card(String userId, String time, long timestamp, String address, double longitude, double latitude,
                int state, boolean success) {
        this.userId = userId;
        this.time = time;
        this.timestamp = timestamp;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.state = state;
        this.success = success;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
