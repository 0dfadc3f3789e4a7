/*
 * Data holder for a user's avatar, one String with a getter and setter.
 */
package com.example.memoryproject.model;

public class UserInfoBean {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
