/*
 * Holds one like entry: id, zan, p_type, bj_img and create_time, set through a five-argument
 * constructor or the setters. No field is derived from another and nothing is checked, so the
 * empty constructor leaves the ints at 0 and the Strings at null.
 */
package com.example.memoryproject.model;

/**
 *  点赞
 */
public class FabulousBean {
    @Override
    public String toString() {
        return "FabulousBean{" +
                "id=" + id +
                ", zan=" + zan +
                ", p_type=" + p_type +
                ", bj_img='" + bj_img + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }

    public FabulousBean(int id, int zan, int p_type, String bj_img, String create_time) {
        this.id = id;
        this.zan = zan;
        this.p_type = p_type;
        this.bj_img = bj_img;
        this.create_time = create_time;
    }

    public FabulousBean() {
    }

    private int id;
    /**
     * zan and p_type are primitive ints, so a missing value reads as 0 rather than null.
     */
    private int zan;
    private int p_type;
    private String bj_img;
    /**
     * Kept as an unparsed String; ordering by time requires the caller to convert it.
     */
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public int getP_type() {
        return p_type;
    }

    public void setP_type(int p_type) {
        this.p_type = p_type;
    }

    public String getBj_img() {
        return bj_img;
    }

    public void setBj_img(String bj_img) {
        this.bj_img = bj_img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
