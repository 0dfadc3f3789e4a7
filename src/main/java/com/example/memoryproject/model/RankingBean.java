/*
 * Holds one ranking row: an int id, avatar and nickname Strings, the ints fans and ph_num, and an
 * int type, stored as given with no sorting or comparison logic here.
 */
package com.example.memoryproject.model;

public class RankingBean {
    private int id;
    private String avatar;
    private String nickname;
    private int fans;
    private int ph_num;
    /**
     * type is set by the constructor and setter but left out of toString, so two beans differing
     * only in type print the same.
     */
    private int type;

    @Override
    public String toString() {
        return "RankingBean{" +
                "id=" + id +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", fans=" + fans +
                ", ph_num=" + ph_num +
                '}';
    }

    /**
     * fans and ph_num are adjacent int parameters, so swapping them compiles without error.
     */
    public RankingBean(int id, String avatar, String nickname, int fans, int ph_num, int type) {
        this.id = id;
        this.avatar = avatar;
        this.nickname = nickname;
        this.fans = fans;
        this.ph_num = ph_num;
        this.type = type;
    }

    /**
     * Leaves fans, ph_num and type at 0 until set.
     */
    public RankingBean() {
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

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getPh_num() {
        return ph_num;
    }

    public void setPh_num(int ph_num) {
        this.ph_num = ph_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
