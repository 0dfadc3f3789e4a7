/*
 * Data holder for one life-trend post: its id, a type id, the author's avatar and nickname, a
 * creation time, the text content and an image. It implements Serializable, so a whole post can be
 * put into an Intent extra or a Bundle; every field is an int or a String, which serialize
 * themselves.
 */
package com.example.memoryproject.model;

import java.io.Serializable;

public class LifeTrendsBean implements Serializable {
    private int id;
    /**
     * A plain int with no fixed set of values here; it reads 0 until set.
     */
    private int type_id;
    private String avatar;
    private String nickname;
    private String create_time;
    private String content;
    private String img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
