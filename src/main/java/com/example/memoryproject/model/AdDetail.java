/*
 * Plain holder for one ad record: id, dj_url, stop_time and type, with full and empty constructors
 * and a getter and setter per field. Nothing is checked or derived, so every value is whatever the
 * caller or a mapper sets.
 */
package com.example.memoryproject.model;

/**
 * Flash 广告
 */
public class AdDetail {

    private int id;
    private String dj_url;
    /**
     * Kept as int here, while BannerBean stores stop_time as a String.
     */
    private int stop_time;
    private int type;

    /**
     * Only dj_url is quoted in the output; the int fields print as bare numbers.
     */
    @Override
    public String toString() {
        return "AdDetail{" +
                "id=" + id +
                ", dj_url='" + dj_url + '\'' +
                ", stop_time=" + stop_time +
                ", type=" + type +
                '}';
    }

    public AdDetail(int id, String dj_url, int stop_time, int type) {
        this.id = id;
        this.dj_url = dj_url;
        this.stop_time = stop_time;
        this.type = type;
    }

    public AdDetail() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDj_url() {
        return dj_url;
    }

    public void setDj_url(String dj_url) {
        this.dj_url = dj_url;
    }

    public int getStop_time() {
        return stop_time;
    }

    public void setStop_time(int stop_time) {
        this.stop_time = stop_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
