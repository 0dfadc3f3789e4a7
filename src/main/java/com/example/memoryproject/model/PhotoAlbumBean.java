/*
 * Holds an album entry of an int id, a name, the int counters chakan and zhi_ding, and an img
 * String, each returned exactly as stored.
 */
package com.example.memoryproject.model;

public class PhotoAlbumBean {
    private int id;
    private String name;
    private int chakan;
    private int zhi_ding;
    private String img;

    /**
     * Prints all five fields in declaration order; Strings are quoted, so null shows as 'null'.
     */
    @Override
    public String toString() {
        return "PhotoAlbumBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", chakan=" + chakan +
                ", zhi_ding=" + zhi_ding +
                ", img='" + img + '\'' +
                '}';
    }

    /**
     * chakan and zhi_ding are adjacent int parameters, so swapping them compiles silently.
     */
    public PhotoAlbumBean(int id, String name, int chakan, int zhi_ding, String img) {
        this.id = id;
        this.name = name;
        this.chakan = chakan;
        this.zhi_ding = zhi_ding;
        this.img = img;
    }

    /**
     * Leaves chakan and zhi_ding at 0 and name and img at null until set.
     */
    public PhotoAlbumBean() {
    }

    public int getZhi_ding() {
        return zhi_ding;
    }

    public void setZhi_ding(int zhi_ding) {
        this.zhi_ding = zhi_ding;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChakan() {
        return chakan;
    }

    public void setChakan(int chakan) {
        this.chakan = chakan;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
