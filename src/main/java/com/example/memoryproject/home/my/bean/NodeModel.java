/*
 * Plain data holder with an int id, the string names, three int values bofan, chakan and zhi_ding,
 * and the string bj_img. It can be built empty, fully or from bj_img alone. toString prints all
 * six fields, and each has a getter and a setter.
 */
package com.example.memoryproject.home.my.bean;

public class NodeModel {
    private int id;
    private String names;
    private int bofan;
    private int chakan;
    private int zhi_ding;
    private String bj_img;

    /**
     * Leaves every int at 0 and both strings null until the setters run.
     */
    public NodeModel() {
    }

    public NodeModel(int id, String names, int bofan, int chakan, int zhi_ding, String bj_img) {
        this.id = id;
        this.names = names;
        this.bofan = bofan;
        this.chakan = chakan;
        this.zhi_ding = zhi_ding;
        this.bj_img = bj_img;
    }

    @Override
    public String toString() {
        return "NodeModel{" +
                "id=" + id +
                ", names='" + names + '\'' +
                ", bofan=" + bofan +
                ", chakan=" + chakan +
                ", zhi_ding=" + zhi_ding +
                ", bj_img='" + bj_img + '\'' +
                '}';
    }

    /**
     * Sets only bj_img; id, bofan, chakan and zhi_ding stay 0 and names stays null.
     */
    public NodeModel(String bj_img) {
        this.bj_img = bj_img;
    }

    public int getZhi_ding() {
        return zhi_ding;
    }

    public void setZhi_ding(int zhi_ding) {
        this.zhi_ding = zhi_ding;
    }

    public int getChakan() {
        return chakan;
    }

    public void setChakan(int chakan) {
        this.chakan = chakan;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public int getBofan() {
        return bofan;
    }

    public void setBofan(int bofan) {
        this.bofan = bofan;
    }

    public String getBj_img() {
        return bj_img;
    }

    public void setBj_img(String bj_img) {
        this.bj_img = bj_img;
    }
}
