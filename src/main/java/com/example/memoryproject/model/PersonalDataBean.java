/*
 * Holds one profile record of nine fields: an id, the ints follow, zan and status, and five
 * Strings including avatar, nickname and bj_img. Values are set together by the nine-argument
 * constructor or individually by setters and returned unchanged; nothing is validated.
 */
package com.example.memoryproject.model;

public class PersonalDataBean {
    private int id;
    private String avatar;
    private String ji_guan;
    /**
     * yp_num is a String while follow and zan are ints, so yp_num can hold non-numeric text and
     * any arithmetic on it needs parsing.
     */
    private String yp_num;
    private int follow;
    private int zan;
    private String nickname;
    private String bj_img;
    private int status;

    @Override
    public String toString() {
        return "PersonalDataBean{" +
                "id=" + id +
                ", avatar='" + avatar + '\'' +
                ", ji_guan='" + ji_guan + '\'' +
                ", yp_num='" + yp_num + '\'' +
                ", follow=" + follow +
                ", zan=" + zan +
                ", nickname='" + nickname + '\'' +
                ", bj_img='" + bj_img + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * Ints and Strings alternate in the order id, avatar, ji_guan, yp_num, follow, zan, nickname,
     * bj_img, status, so callers must follow it exactly; adjacent String arguments swapped still
     * compile.
     */
    public PersonalDataBean(int id, String avatar, String ji_guan, String yp_num, int follow, int zan, String nickname, String bj_img, int status) {
        this.id = id;
        this.avatar = avatar;
        this.ji_guan = ji_guan;
        this.yp_num = yp_num;
        this.follow = follow;
        this.zan = zan;
        this.nickname = nickname;
        this.bj_img = bj_img;
        this.status = status;
    }

    /**
     * Leaves follow, zan and status at 0, which a reader cannot tell apart from a real zero.
     */
    public PersonalDataBean() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getJi_guan() {
        return ji_guan;
    }

    public void setJi_guan(String ji_guan) {
        this.ji_guan = ji_guan;
    }

    public String getYp_num() {
        return yp_num;
    }

    public void setYp_num(String yp_num) {
        this.yp_num = yp_num;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBj_img() {
        return bj_img;
    }

    public void setBj_img(String bj_img) {
        this.bj_img = bj_img;
    }
}
