package com.example.memoryproject.jiapu.bean;

/**
 * One family tree in a list, as shown by the search grid. The id is an int, which EditHomeActivity
 * turns into text; title labels the tree and is passed on as the screen title.
 */
public class JpsjListDataBean {
    private int id;
    private String title;
    private int r_num;
    private int zhi_ding;
    private String jp_img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getR_num() {
        return r_num;
    }

    public void setR_num(int r_num) {
        this.r_num = r_num;
    }

    public int getZhi_ding() {
        return zhi_ding;
    }

    public void setZhi_ding(int zhi_ding) {
        this.zhi_ding = zhi_ding;
    }

    public String getJp_img() {
        return jp_img;
    }

    public void setJp_img(String jp_img) {
        this.jp_img = jp_img;
    }
}
