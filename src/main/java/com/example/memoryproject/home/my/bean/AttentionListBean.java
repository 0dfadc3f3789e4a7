/*
 * Immutable record of one followed user: numeric id, avatar, nickname and area. All four are set
 * once through the constructor and only read afterwards through getters.
 */
package com.example.memoryproject.home.my.bean;

public class AttentionListBean {
    private int id;
    private String avatar;
    private String nickname;
    private String area;

    public AttentionListBean(int id, String avatar, String nickname, String area) {
        this.id = id;
        this.avatar = avatar;
        this.nickname = nickname;
        this.area = area;
    }

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getArea() {
        return area;
    }
}
