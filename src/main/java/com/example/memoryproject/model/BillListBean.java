/*
 * Data holder for one bill record: its creation time and its images, both kept as single Strings
 * with no parsing or checks.
 */
package com.example.memoryproject.model;

public class BillListBean {
    private String create_time;
    private String imgs;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
