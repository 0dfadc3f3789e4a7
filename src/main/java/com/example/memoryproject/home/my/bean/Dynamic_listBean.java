/*
 * Carries one post for display: author avatar and nickname, creation time, text content and a list
 * of image paths. It implements Serializable and every field is a String or an ArrayList of
 * Strings, so a whole instance can be serialized, for example as an Intent extra. Each field has a
 * plain getter and setter.
 */
package com.example.memoryproject.home.my.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Dynamic_listBean implements Serializable {
    private String avatar;
    private String nickname;
    private String create_time;
    private String content;
    /**
     * Stored and returned by reference, and null until set. DynamicImageAdapter takes the same
     * ArrayList type and treats a null list as empty.
     */
    private ArrayList<String> img;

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getImg() {
        return img;
    }

    public void setImg(ArrayList<String> img) {
        this.img = img;
    }
}
