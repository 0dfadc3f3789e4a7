/*
 * Holds one entry of five fields: an int id and the Strings avatar, nickname, yp_num and
 * create_time, set by the constructor or setters and returned unchanged.
 */
package com.example.memoryproject.model;

public class SignUpBean {
    private int id;
    private String avatar;
    private String nickname;
    private String yp_num;
    /**
     * create_time is kept as a String with no parsing or format check, so sorting entries by it
     * compares text, not time.
     */
    private String create_time;

    @Override
    public String toString() {
        return "SignUpBean{" +
                "id=" + id +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", yp_num='" + yp_num + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }

    /**
     * Four String parameters follow id in a row, so misordered arguments compile without warning.
     */
    public SignUpBean(int id, String avatar, String nickname, String yp_num, String create_time) {
        this.id = id;
        this.avatar = avatar;
        this.nickname = nickname;
        this.yp_num = yp_num;
        this.create_time = create_time;
    }

    /**
     * id stays 0 and the four Strings stay null.
     */
    public SignUpBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getYp_num() {
        return yp_num;
    }

    public void setYp_num(String yp_num) {
        this.yp_num = yp_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
