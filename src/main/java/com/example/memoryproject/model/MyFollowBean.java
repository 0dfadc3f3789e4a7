/*
 * Data holder for one followed user: the user id, nickname and avatar, plus that user's messages
 * as a list of FollowMsgBean.
 */
package com.example.memoryproject.model;

import java.util.List;

public class MyFollowBean {
    private int user_id;
    private String nickname;
    private String avatar;
    /**
     * The getter returns the very list object the setter received, so changes to that list show up
     * in this bean; it is null until set.
     */
    private List<FollowMsgBean> msg;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    public List<FollowMsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<FollowMsgBean> msg) {
        this.msg = msg;
    }
}
