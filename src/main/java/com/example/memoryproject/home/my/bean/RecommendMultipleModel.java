/*
 * Models one entry of a mixed list that a BaseRecyclerViewAdapter-style multi-type adapter can
 * render. It implements MultiItemEntity so the adapter can pick a layout per row from getItemType,
 * which returns the type field unchanged. The other fields are author data, text, images, a
 * follow-status int, a colour-type int and three separate creation-time strings, exposed through
 * plain accessors.
 */
package com.example.memoryproject.home.my.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommendMultipleModel implements MultiItemEntity {
    private int id;
    private int userid;
    /**
     * Doubles as the adapter view type, so setting a value that has no layout registered in the
     * adapter gives a row that the adapter cannot match to a layout.
     */
    private int type;
    private int gz_status;
    private int color_type;
    private String nickname;
    private String avatar;
    private String body;
    private String thumb;
    /**
     * A single string even where a row has several images; splitting it into individual entries is
     * left to the binding code.
     */
    private String imgs;
    private String bj_img;
    /**
     * Three independent time strings with no relation enforced between them; each is null until
     * set, so binding code should handle any of them being absent.
     */
    private String create_time1;
    private String create_time2;
    private String create_time3;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGz_status() {
        return gz_status;
    }

    public void setGz_status(int gz_status) {
        this.gz_status = gz_status;
    }

    public int getColor_type() {
        return color_type;
    }

    public void setColor_type(int color_type) {
        this.color_type = color_type;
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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getBj_img() {
        return bj_img;
    }

    public void setBj_img(String bj_img) {
        this.bj_img = bj_img;
    }

    public String getCreate_time1() {
        return create_time1;
    }

    public void setCreate_time1(String create_time1) {
        this.create_time1 = create_time1;
    }

    public String getCreate_time2() {
        return create_time2;
    }

    public void setCreate_time2(String create_time2) {
        this.create_time2 = create_time2;
    }

    public String getCreate_time3() {
        return create_time3;
    }

    public void setCreate_time3(String create_time3) {
        this.create_time3 = create_time3;
    }

    // 1: story (item_group_story), 2: album (item_group_album)
    @Override
    public int getItemType() {
        // Returns type as the view type directly, so changing type on an item already shown only
        // changes its layout after the adapter is notified and rebinds that row.
        return type;
    }
}
