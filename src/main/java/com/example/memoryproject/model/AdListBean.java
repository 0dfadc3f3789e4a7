/*
 * Plain data holder for one ad list entry: an id, a type code, the poster's nickname and avatar,
 * an image and a stop time, each read and written through a plain getter and setter.
 */
package com.example.memoryproject.model;

public class AdListBean {
    private int id;
    private int type;
    private String nickname;
    private String avatar;
    private String img;
    /**
     * The stop time is kept as a String, so no date parsing or range check happens here.
     */
    private String stop_time;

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }
}
