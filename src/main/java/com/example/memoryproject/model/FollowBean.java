/*
 * Holds one follow-list entry: id, avatar, nickname, yp_num and fans_type, with full and empty
 * constructors and a getter and setter for each. Values are stored exactly as given; nothing is
 * parsed or checked, and no named values exist for fans_type.
 */
package com.example.memoryproject.model;

public class FollowBean {
    @Override
    public String toString() {
        return "FollowBean{" +
                "id=" + id +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", yp_num='" + yp_num + '\'' +
                ", fans_type=" + fans_type +
                '}';
    }

    public FollowBean(int id, String avatar, String nickname, String yp_num, int fans_type) {
        this.id = id;
        this.avatar = avatar;
        this.nickname = nickname;
        this.yp_num = yp_num;
        this.fans_type = fans_type;
    }

    public FollowBean() {
    }

    private int id;
    private String avatar;
    private String nickname;
    /**
     * A String even though other counts in these models are ints, so it may hold any text and must
     * be parsed before arithmetic.
     */
    private String yp_num;
    /**
     * A primitive int, so a record built with the empty constructor reports 0.
     */
    private int fans_type;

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

    public int getFans_type() {
        return fans_type;
    }

    public void setFans_type(int fans_type) {
        this.fans_type = fans_type;
    }
}
