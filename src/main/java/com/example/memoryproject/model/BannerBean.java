/*
 * Holder for one banner entry (id, img, dj_url, stop_time) with constructors, accessors and a
 * debug toString. The three String fields are public, so they can be written directly as well as
 * through the setters, while id can only be changed through setId.
 */
package com.example.memoryproject.model;

public class BannerBean {
    public BannerBean() {
    }

    @Override
    public String toString() {
        return "BannerBean{" +
                "id=" + id +
                ", img='" + img + '\'' +
                ", dj_url='" + dj_url + '\'' +
                ", stop_time='" + stop_time + '\'' +
                '}';
    }

    public BannerBean(int id, String img, String dj_url, String stop_time) {
        this.id = id;
        this.img = img;
        this.dj_url = dj_url;
        this.stop_time = stop_time;

    }

    /**
     * The only private field; img, dj_url and stop_time below are public.
     */
    private int id;
    public String img;
    public String dj_url;
    /**
     * A String here, unlike the int stop_time in AdDetail, so any numeric use needs parsing by the
     * caller.
     */
    public String stop_time;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDj_url() {
        return dj_url;
    }

    public void setDj_url(String dj_url) {
        this.dj_url = dj_url;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }
}
