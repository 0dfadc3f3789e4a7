/*
 * Data holder for one message of a followed user: id, type code, title, image and creation time.
 * MyFollowBean keeps a list of these in its msg field.
 */
package com.example.memoryproject.model;

public class FollowMsgBean {
    private int id;
    /**
     * A bare int code whose values are not defined here; like id, it reads 0 until set.
     */
    private int type;
    private String title;
    private String img;
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
